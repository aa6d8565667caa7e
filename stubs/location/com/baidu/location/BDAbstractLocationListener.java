/*
 * Stand-in for Baidu's location listener (a device service, not rebuilt here).
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
