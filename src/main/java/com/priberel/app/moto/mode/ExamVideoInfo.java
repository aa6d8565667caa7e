/*
 * Read-only lesson video record: it has no setters and no constructor arguments, so its fields
 * hold only what a reader filled in, and 0 or null otherwise.
 */
package com.priberel.app.moto.mode;

/** A lesson video: its cover, name, views (exposure) and pass rate. */
public class ExamVideoInfo {
    private int id;
    private String name;
    private String coverUrl;
    private String videoUrl;
    private int exposure;
    /**
     * A String, so the rate is kept in whatever text form it arrives.
     */
    private String pass;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getExposure() {
        return exposure;
    }

    public String getPass() {
        return pass;
    }
}
