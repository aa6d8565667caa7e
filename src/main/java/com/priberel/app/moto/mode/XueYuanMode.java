/*
 * Describes one row of the students' comments list, built in code from a picture, a name and a
 * text, and cannot be changed once built; nothing is checked or copied.
 */
package com.priberel.app.moto.mode;

/** A student's comment row: picture, name and text. */
public class XueYuanMode {
    private final String icon;
    private final String name;
    private final String desc;

    public XueYuanMode(String icon, String name, String desc) {
        this.icon = icon;
        this.name = name;
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
