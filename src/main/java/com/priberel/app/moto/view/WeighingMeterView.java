/*
 * Draws two arcs with the same stroke: a track over the whole sweep angle and a value arc covering
 * the share current/300 of it. setColors changes the colours and the sweep, animateTo moves
 * current over 800 ms, and every animation frame redraws.
 */
package com.priberel.app.moto.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A dial on a 0-300 scale: a track arc and a value arc swept to the value.
 */
public class WeighingMeterView extends View {
    private static final float SCALE = 300f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint value = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The full dial in degrees; 270 leaves a 90-degree gap at the bottom.
     */
    private float sweep = 270f;
    private float current;

    public WeighingMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[] {track, value}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            // 10 dp, turned into pixels with the screen density.
            p.setStrokeWidth(getResources().getDisplayMetrics().density * 10);
        }
        track.setColor(Color.LTGRAY);
        value.setColor(Color.BLUE);
    }

    /** Track colour, value colour and the dial's sweep angle in degrees. */
    public void setColors(String trackColor, String valueColor, int sweepAngle) {
        track.setColor(Color.parseColor(trackColor));
        value.setColor(Color.parseColor(valueColor));
        sweep = sweepAngle;
        invalidate();
    }

    /** As above, with the value the dial starts from. */
    public void setColors(String trackColor, String valueColor, int sweepAngle, float start) {
        setColors(trackColor, valueColor, sweepAngle);
        // Sets the starting point without an animation; for example, start 150 fills half the
        // dial.
        current = start;
    }

    public float getValue() {
        return current;
    }

    public void animateTo(float target, Interpolator interpolator) {
        // The target is clamped to 0..300, so 350 animates to 300, and the animation starts from
        // the current value.
        ValueAnimator animator = ValueAnimator.ofFloat(current, Math.max(0, Math.min(SCALE, target)));
        animator.setInterpolator(interpolator);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            current = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the full stroke width keeps the round-capped arc inside the view's bounds.
        float inset = track.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Centres the gap at the bottom: 90 degrees points down, so a sweep of 270 starts at 90 +
        // 45 = 135 and ends at 405, which is 45.
        float startAngle = 90 + (360 - sweep) / 2;
        canvas.drawArc(oval, startAngle, sweep, false, track);
        // For example, current 150 with a sweep of 270 draws 270 * 150 / 300 = 135 degrees of
        // value.
        canvas.drawArc(oval, startAngle, sweep * current / SCALE, false, value);
    }
}
