/*
 * Stand-in for Umeng's MobclickAgent (the served Umeng jars do not load on the JVM): analytics is
 * not rebuilt; page and event calls are accepted and dropped.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Drops the event; Umeng's agent records and uploads it.
     */
    public static void onEvent(Context context, String eventId) {
    }
}
