/*
 * Mutable payment-sheet row with a label and an Integer image value, both set through setters.
 */
package com.priberel.app.moto.mode;

/** A payment method row of the payment sheet. */
public class PaymentMode {
    private String paymentText;
    private Integer paymentImg;

    public String getPaymentText() {
        return paymentText;
    }

    public void setPaymentText(String paymentText) {
        this.paymentText = paymentText;
    }

    /**
     * Unboxes the Integer, so call setPaymentImg before reading it.
     */
    public int getPaymentImg() {
        return paymentImg;
    }

    public void setPaymentImg(Integer paymentImg) {
        this.paymentImg = paymentImg;
    }
}
