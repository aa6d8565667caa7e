/*
 * Read-only order record; price and createTime are strings as received, so parse them before any
 * arithmetic or date comparison.
 */
package com.priberel.app.moto.mode;

/** One of the user's orders: status 0 unpaid, 1 paid. */
public class OrderInfo {
    private String orderNo;
    private String name;
    private String price;
    private int status;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
