/*
 * Holds one page of results with the overall total, so a caller can tell whether more pages
 * remain.
 */
package com.priberel.app.moto.mode;

import java.util.List;

/** A page of the information list: the total count (items) and the page. */
public class TotalJiaKaoInfo {
    private int items;
    private List<JiaKaoInfo> data;

    public int getItems() {
        return items;
    }

    public List<JiaKaoInfo> getData() {
        return data;
    }
}
