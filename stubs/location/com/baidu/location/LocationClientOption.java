/*
 * Stand-in for Baidu's location options (a device service, not rebuilt here): the setters the app
 * calls are accepted; the stand-in client has no fix to tune.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    /**
     * Each setter here drops its argument, unlike Baidu's option, which keeps it for the client.
     */
    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setScanSpan(int ms) {
    }

    public void setCoorType(String type) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int minTimeMs, int minDistance, int sensitivity) {
    }
}
