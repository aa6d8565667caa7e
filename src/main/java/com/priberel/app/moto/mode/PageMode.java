/*
 * Mutable paper descriptor filled through setters; every int defaults to 0 and title to null until
 * set, and nothing here checks the values against one another.
 */
package com.priberel.app.moto.mode;

/** A paper of a paper list: its title and which questions it holds. */
public class PageMode {
    private String title;
    private int level;
    private int start;
    private int limit;
    private int specialType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }
}
