/*
 * Supplies images for Html text by returning an empty UrlDrawable at once and filling it later
 * from a Glide bitmap load. When the load finishes, the callback stores the bitmap, sizes the
 * drawable to it and sets the TextView's text again so the image spans are measured with the new
 * bounds.
 */
package com.priberel.app.moto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class HtmlImageGetter implements Html.ImageGetter {

    private TextView textView = null;//用来刷新TextView自身
    private Context context;

    public HtmlImageGetter(Context context, TextView textView) {
        this.textView = textView;
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    public Drawable getDrawable(String source) {
        // Returned right away as an empty placeholder; the callback fills in this image's bitmap
        // later.
        final UrlDrawable drawable = new UrlDrawable();//替代文字的占位符等
        BitmapTypeRequest<String> request = Glide.with(context).load(source).asBitmap();
        request.dontAnimate();
        // SIZE_ORIGINAL loads the full pixel size with no downscaling, so the drawable bounds
        // equal the source image dimensions.
        request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                drawable.bitmap = resource;
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                textView.invalidate();
                // Setting the same text again makes the TextView lay out anew; until then the
                // placeholder keeps its default empty bounds and takes no space.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }


    public class UrlDrawable extends BitmapDrawable {

        public Bitmap bitmap = null;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
