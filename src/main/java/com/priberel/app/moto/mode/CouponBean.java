/*
 * Read-only coupon data with getters only: id, amount, status code, and start and stop times kept
 * as strings with no parsing here.
 */
package com.priberel.app.moto.mode;

/** One of the user's coupons: status 1 unused, 2 used, 3 expired; sum is its amount. */
public class CouponBean {
    private int id;
    private int sum;
    private int status;
    private String startTime;
    private String stopTime;

    public int getId() {
        return id;
    }

    public int getSum() {
        return sum;
    }

    public int getStatus() {
        return status;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }
}
