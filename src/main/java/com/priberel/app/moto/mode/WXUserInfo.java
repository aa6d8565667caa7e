/*
 * Holds the WeChat profile fields the app reads: the union id, the nickname and the avatar
 * address.
 */
package com.priberel.app.moto.mode;

/** WeChat's user info answer. */
public class WXUserInfo {
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
