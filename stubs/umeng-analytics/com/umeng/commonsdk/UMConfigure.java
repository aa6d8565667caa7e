/*
 * Stand-in for Umeng's UMConfigure (the served Umeng jars do not load on the JVM): analytics is
 * not rebuilt, so initialisation is accepted and does nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /**
     * Does nothing; Umeng's init starts its SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean enable) {
    }
}
