/*
 * Information-list row: id, title, cover and url are read-only, while the view count, like count
 * and like state have setters.
 */
package com.priberel.app.moto.mode;

/** One link of the driving-test information list, with its views and likes (isLike 2 = liked). */
public class JiaKaoInfo {
    private int id;
    private String title;
    private String cover;
    private String url;
    private int exposureNum;
    private int likeNum;
    private int isLike;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public int getExposureNum() {
        return exposureNum;
    }

    /**
     * Only these three values can change after reading, so a shown row can be updated in place.
     */
    public void setExposureNum(int exposureNum) {
        this.exposureNum = exposureNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
