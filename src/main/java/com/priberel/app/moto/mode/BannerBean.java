/*
 * Immutable: img and res are fixed by the constructor, so a page keeps one picture source for its
 * whole life.
 */
package com.priberel.app.moto.mode;

/** One page of a banner: a picture address, or a picture of the app's own (res) when none. */
public class BannerBean {
    private final String img;
    private final int res;

    public BannerBean(String img, int res) {
        this.img = img;
        this.res = res;
    }

    public String getImg() {
        return img;
    }

    public int getRes() {
        return res;
    }
}
