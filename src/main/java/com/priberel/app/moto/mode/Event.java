/*
 * Mutable carrier of one pick, filled through the setters. setSelectPos keeps the array it is
 * given rather than a copy, so later changes to that array show through.
 */
package com.priberel.app.moto.mode;

/** Posted by a question page when the user picks: which question (0-based) and the picks. */
public class Event {
    private int position;
    private Integer[] selectPos;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer[] getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(Integer[] selectPos) {
        this.selectPos = selectPos;
    }
}
