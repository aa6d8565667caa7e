/*
 * Carries a change from the settings popup as an event. Which half means something is chosen by
 * the flags: size goes with settingSize, and open goes with settingBackgroud.
 */
package com.priberel.app.moto.mode;

/** Posted by the settings popup: a new font size (settingSize) or night mode on/off (settingBackgroud). */
public class SettingInfo {
    private final boolean settingSize;
    private final int size;
    private final boolean settingBackgroud;
    private final boolean open;

    public SettingInfo(boolean settingSize, int size, boolean settingBackgroud, boolean open) {
        this.settingSize = settingSize;
        this.size = size;
        this.settingBackgroud = settingBackgroud;
        this.open = open;
    }

    public boolean isSettingSize() {
        return settingSize;
    }

    public int getSize() {
        return size;
    }

    public boolean isSettingBackgroud() {
        return settingBackgroud;
    }

    /**
     * Night mode on or off; meaningful together with isSettingBackgroud.
     */
    public boolean isOPen() {
        return open;
    }
}
