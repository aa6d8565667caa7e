/*
 * Holds the coupon offer as received: its id, its amount as text and the isAcquire flag.
 */
package com.priberel.app.moto.mode;

/** The red-envelope coupon offer: isAcquire 1 when there is one for the user. */
public class RedBean {
    private int isAcquire;
    private int id;
    private String sum;

    public int getIsAcquire() {
        return isAcquire;
    }

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }
}
