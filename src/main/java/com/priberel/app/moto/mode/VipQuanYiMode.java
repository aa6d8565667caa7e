/*
 * Describes one row of the VIP benefits list and cannot be changed once built: a label on the left
 * and a two-line description beside it, top line first.
 */
package com.priberel.app.moto.mode;

/** A VIP benefit row: its label and two lines of text. */
public class VipQuanYiMode {
    private final String nameLeft;
    private final String nameContentTop;
    private final String nameContentBottom;

    /**
     * Arguments are stored in order: label, upper line, lower line.
     */
    public VipQuanYiMode(String nameLeft, String nameContentTop, String nameContentBottom) {
        this.nameLeft = nameLeft;
        this.nameContentTop = nameContentTop;
        this.nameContentBottom = nameContentBottom;
    }

    public String getNameLeft() {
        return nameLeft;
    }

    public String getNameContentTop() {
        return nameContentTop;
    }

    public String getNameContentBottom() {
        return nameContentBottom;
    }
}
