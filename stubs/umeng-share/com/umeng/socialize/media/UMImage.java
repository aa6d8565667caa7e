/*
 * Stand-in for Umeng share's image (Umeng share is not served; sharing is not rebuilt).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * Keeps nothing, unlike Umeng's.
     */
    public UMImage(Context context, int resId) {
    }
}
