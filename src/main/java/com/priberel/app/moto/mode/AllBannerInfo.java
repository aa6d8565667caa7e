/*
 * Read-only holder of a banner's picture address, its target url and the isNative flag that
 * decides how url is opened.
 */
package com.priberel.app.moto.mode;

/** A banner: its picture and where it leads (isNative 1: a screen of the app, else a web page). */
public class AllBannerInfo {
    private String img;
    private int isNative;
    private String url;

    public String getImg() {
        return img;
    }

    public int getIsNative() {
        return isNative;
    }

    public String getUrl() {
        return url;
    }
}
