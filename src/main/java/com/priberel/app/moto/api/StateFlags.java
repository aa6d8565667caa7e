/*
 * Two int constants that callers and UserPrefs share so both sides agree on the codes.
 */
package com.priberel.app.moto.api;

/**
 * Keys for UserPrefs.setPosMtcyctList: mode resets the stored positions to zeros, level saves the
 * list given.
 */
public class StateFlags {
    public static final int mode = 0;
    public static final int level = 1;
}
