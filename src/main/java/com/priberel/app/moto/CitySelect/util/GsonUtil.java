/*
 * Parses JSON into the requested class, using one Gson instance shared by all calls.
 */
package com.priberel.app.moto.CitySelect.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
