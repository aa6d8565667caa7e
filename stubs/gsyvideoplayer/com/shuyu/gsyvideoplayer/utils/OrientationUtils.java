/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (not served): the full-screen button turns the
 * screen to landscape and back.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * The player is ignored and no rotation listener starts, unlike the real class, which follows
     * the device's orientation.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Landscape (0) or portrait (1). */
    public int getScreenType() {
        return screenType;
    }

    public void resolveByClick() {
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        if (activity != null) activity.setRequestedOrientation(screenType);
    }

    public void releaseListener() {
        activity = null;
    }
}
