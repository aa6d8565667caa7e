/*
 * Holds one titled group of sign pictures. The group cannot be changed once built, while each Data
 * entry is Serializable on its own, so a single picture can be handed over without its group.
 */
package com.priberel.app.moto.mode;

import java.io.Serializable;
import java.util.List;

/** A group of sign pictures (one title) and its pictures. */
public class PicBean {
    private final String title;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show through
     * getData.
     */
    private final List<Data> data;

    public PicBean(String title, List<Data> data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public List<Data> getData() {
        return data;
    }

    /** One picture: its group type, address, name and explanation. */
    public static class Data implements Serializable {
        private int type;
        private String url;
        private String title;
        private String content;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
