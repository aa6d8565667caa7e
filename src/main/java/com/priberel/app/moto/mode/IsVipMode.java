/*
 * Read-only qualification record with getters only; every field stays as received.
 */
package com.priberel.app.moto.mode;

import java.util.List;

/** The user's qualifications: type 1 is exam VIP until stopTime; function 8 is video VIP. */
public class IsVipMode {
    private int type;
    private String stopTime;
    /**
     * Can list several codes at once; 8 being among them marks video VIP.
     */
    private List<Integer> function;

    public int getType() {
        return type;
    }

    /**
     * Kept as text, exactly as received.
     */
    public String getStopTime() {
        return stopTime;
    }

    public List<Integer> getFunction() {
        return function;
    }
}
