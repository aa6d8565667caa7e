/*
 * The classes nest the same way as the JSON, so Gson can fill the whole tree in one parse.
 */
package com.priberel.app.moto.CitySelect.bean;

import java.util.List;

/** assets/city.json: {"data": {"areas": [...]}}. */
public class CityPickerBean {
    public Data data;

    public static class Data {
        public List<AreasBean> areas;
    }
}
