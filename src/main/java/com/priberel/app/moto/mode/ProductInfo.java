/*
 * Holds one product's id and its two prices as text, exactly as received; no arithmetic is done on
 * them here.
 */
package com.priberel.app.moto.mode;

/** A product on sale: sum is the price paid, price the list price. */
public class ProductInfo {
    private int id;
    private String sum;
    private String price;

    public int getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    public String getPrice() {
        return price;
    }
}
