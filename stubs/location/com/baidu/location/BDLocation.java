/*
 * Stand-in for Baidu's location result (a device service, not rebuilt here): the fields the app
 * reads. The stand-in client only ever reports a result without a fix.
 */
package com.baidu.location;

public class BDLocation {
    /** Baidu's code for "no location could be had". */
    public static final int TypeServerError = 167;

    private final int locType;

    BDLocation(int locType) {
        this.locType = locType;
    }

    /**
     * Fixed here whatever the result, unlike Baidu's BDLocation, which reports the located
     * position.
     */
    public double getLatitude() {
        return 4.9E-324;
    }

    public double getLongitude() {
        return 4.9E-324;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return "gcj02";
    }

    public int getLocType() {
        return locType;
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return null;
    }
}
