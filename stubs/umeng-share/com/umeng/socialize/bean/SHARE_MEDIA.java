/*
 * Stand-in for Umeng share's platforms (Umeng share is not served; sharing is not rebuilt).
 */
package com.umeng.socialize.bean;

/**
 * Fewer platforms than Umeng's.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
