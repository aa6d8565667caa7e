/*
 * Carries the practice mode position as an event; the value cannot change after it is posted.
 */
package com.priberel.app.moto.mode;

/** Posted when the practice switches between answering (0) and studying (1). */
public class SelectMode {
    private final int position;

    public SelectMode(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
