/*
 * Immutable event carrying one payment type, fixed at construction.
 */
package com.priberel.app.moto.mode;

/** Posted on the event bus when a payment succeeded; type 1 is the exam VIP. */
public class PaySuccess {
    private final int type;

    public PaySuccess(int type) {
        this.type = type;
    }

    /**
     * Returns the type given at construction, such as 1 for exam VIP.
     */
    public int getIsSuccss() {
        return type;
    }
}
