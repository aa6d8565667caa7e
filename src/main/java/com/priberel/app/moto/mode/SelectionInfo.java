/*
 * Holds one answer option's text together with its mark and page mode. The text is fixed, while
 * the mark and mode are changed in place as the user answers. Being Serializable, a list of
 * options can be handed over between screens.
 */
package com.priberel.app.moto.mode;

import java.io.Serializable;

/**
 * One option of a question: its text, its mark (0 none, 1 right, 2 wrong, 3 picked) and the page
 * mode (1 answering, 2 studying with the answer shown, 3 exam).
 */
public class SelectionInfo implements Serializable {
    private String selection;
    private int imgStatus;
    private int mode;
    /** Flipped when the font size changes, so the option rows count as changed and redraw. */
    private boolean settingFontSize;

    public SelectionInfo(String text, int imgStatus, int mode) {
        this.selection = text;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    /**
     * Values outside 0..3 are stored as given; nothing here checks them.
     */
    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public boolean isSettingFontSize() {
        return settingFontSize;
    }

    public void setSettingFontSize(boolean settingFontSize) {
        this.settingFontSize = settingFontSize;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
