/*
 * Stand-in for FlycoTabLayout's tab listener (FlycoTabLayout is not served).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
