/*
 * Holds one comment as received: the author's name, the text and a picture address.
 */
package com.priberel.app.moto.mode;

/** A student's comment on the VIP course. */
public class VipCommentBean {
    private String name;
    private String content;
    private String img;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
