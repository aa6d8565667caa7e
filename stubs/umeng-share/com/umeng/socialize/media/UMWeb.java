/*
 * Stand-in for Umeng share's web card (Umeng share is not served; sharing is not rebuilt): it
 * keeps what a share would carry.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The thumbnail is dropped; Umeng's card shows it.
     */
    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return url;
    }
}
