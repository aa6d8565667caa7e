/*
 * Draws a vertical bar of index captions and turns touches on it into caption changes. The bar is
 * split into equal cells, one per entry of LETTERS. The same arithmetic places each caption when
 * drawing and picks a caption from the touch position. The overlay view and the listener are
 * optional and are set from outside. Each is skipped while it is null.
 */
package com.priberel.app.moto.CitySelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter bar beside the city list: touching it reports the letter under the finger and shows
 * it in the overlay until the finger lifts.
 */
public class SideLetterBar extends View {
    /**
     * The order here is the order on screen, from top to bottom, and it is also the order of touch
     * indexes.
     */
    static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView overlay;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 11 scaled pixels, converted with the display's scaled density so it
        // follows the user's font size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each caption is centred horizontally, with its baseline three quarters of the way
            // down its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with a height of 560 and 28 entries, y = 100 gives 100 / 560 * 28 = 5, which is
        // "D".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // This clamp keeps a finger dragged above or below the bar on the first or last entry
        // instead of going out of bounds.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Lifting or cancelling only hides the overlay. The listener is not told.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) overlay.setVisibility(GONE);
            return true;
        }
        if (overlay != null) {
            overlay.setText(LETTERS[index]);
            overlay.setVisibility(VISIBLE);
        }
        // The listener is called on every down and move event, so it hears the same caption again
        // and again while the finger stays within one cell.
        if (listener != null) listener.onLetterChanged(LETTERS[index]);
        return true;
    }
}
