/*
 * Immutable pair of a topic name and its text, both fixed at construction.
 */
package com.priberel.app.moto.mode;

/** A special topic row: its name and its description. */
public class FourDaysSpecial {
    private final String name;
    private final String value;

    public FourDaysSpecial(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the value field; the getter's name differs from the field's.
     */
    public String getDescStr() {
        return value;
    }
}
