/*
 * Stand-in for Tencent Bugly's entry point. Crash reporting is a service that is not rebuilt here,
 * and the served SDK reaches out to its server as soon as it starts: init accepts the call and
 * reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    /**
     * Ignores appId and debug, unlike the real init, which registers the app with them.
     */
    public static void init(Context context, String appId, boolean debug) {
    }
}
