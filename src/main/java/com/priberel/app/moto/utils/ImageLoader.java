/*
 * Loads an image into an ImageView with Glide, either from a URL string or from a drawable
 * resource id. A URL starting with "/" has ApiUrls.apiBase put in front, so "/cdn/a.jpg" loads
 * apiBase + "/cdn/a.jpg"; any other string is passed on unchanged.
 */
package com.priberel.app.moto.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.priberel.app.moto.api.ApiUrls;

/**
 * Loads pictures into views with Glide. Paths the backend gives ("/cdn/...") are on its host.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView view) {
        // With a null or empty URL nothing is requested, and the view keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(url)) return;
        Glide.with(context).load(url.startsWith("/") ? ApiUrls.apiBase + url : url).into(view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }
}
