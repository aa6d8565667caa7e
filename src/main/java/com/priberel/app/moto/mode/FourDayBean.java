/*
 * Mutable lecture row that callers fill through setters and read back: title, description, video
 * address and cover image, all text and null until set.
 */
package com.priberel.app.moto.mode;

/** A lecture of the lecture list. */
public class FourDayBean {
    private String videoTitle;
    private String videoDesc;
    /**
     * Plain text; nothing here checks that it is a playable address.
     */
    private String videoUrl;
    private String videoPic;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }
}
