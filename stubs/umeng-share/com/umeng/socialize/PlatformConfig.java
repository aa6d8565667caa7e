/*
 * Stand-in for Umeng share's PlatformConfig (Umeng share is not served, and sharing is a service
 * not rebuilt here): it only keeps the platform keys the app registers.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<String, String> KEYS = new HashMap<>();

    /**
     * The secret is dropped; Umeng keeps it with the id.
     */
    public static void setWeixin(String appId, String secret) {
        KEYS.put("weixin", appId);
    }

    public static void setQQZone(String appId, String key) {
        KEYS.put("qq", appId);
    }

    public static void setQQFileProvider(String authority) {
        KEYS.put("qqFileProvider", authority);
    }
}
