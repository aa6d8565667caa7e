/*
 * Both fields have only getters; no constructor or setter here fills them.
 */
package com.priberel.app.moto.mode;

/** WeChat's OAuth access token answer. */
public class AccessToken {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
