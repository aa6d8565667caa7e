/*
 * Turns backend JSON into model objects with one shared Gson, and reads the envelope fields with
 * org.json. The Gson helpers turn any parse failure into null for a single object or an empty list
 * for a list, so callers never see JsonParseException. Each envelope reader parses the whole
 * response again through envelope(), so reading code, message and data costs three parses. Several
 * public methods are plain aliases of others.
 */
package com.priberel.app.moto.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's answers, which all come in one envelope: {"code": 1, "message": "...",
 * "data": ...}. Code 1 is success. Unreadable input gives code -1 and null data.
 */
public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /** Null for null, empty or unreadable JSON. */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static <T> T parseObject(JSONObject json, Class<T> cls) {
        return json == null ? null : fromJson(json.toString(), cls);
    }

    /** An empty list for empty or unreadable JSON. */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // TypeToken.getParameterized builds the List<cls> type at runtime; with a plain
                // List.class, Gson would fill the list with maps instead of cls objects.
                list = GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
            } catch (JsonParseException e) {
                list = null;
            }
        }
        // Gson also returns null for the JSON text "null", so that case gives an empty list too.
        return list != null ? list : new ArrayList<T>();
    }

    private static JSONObject envelope(String response) {
        try {
            return new JSONObject(response);
        } catch (JSONException | NullPointerException e) {
            // NullPointerException is caught as well, so a null response ends up here like
            // unreadable text.
            return null;
        }
    }

    public static int getCode(String response) {
        JSONObject json = envelope(response);
        // For example '{"code":1}' gives 1, while '{"message":"x"}' and the text "oops" both give
        // -1.
        return json == null ? -1 : json.optInt("code", -1);
    }

    public static int getResultCode(String response) {
        return getCode(response);
    }

    public static int parseStatusCode(String response) {
        return getCode(response);
    }

    public static String getMessage(String response) {
        JSONObject json = envelope(response);
        return json == null ? "" : json.optString("message", "");
    }

    /** The "data" member as raw JSON text (a string value as itself), null when absent. */
    public static String getData(String response) {
        JSONObject json = envelope(response);
        // isNull is true both for a missing key and for a JSON null value, so either one returns
        // null.
        if (json == null || json.isNull("data")) return null;
        // A string value comes back without quotes ("abc" gives abc), an object or array as its
        // JSON text, and a number in its decimal form.
        return json.opt("data").toString();
    }

    public static String extractData(String response) {
        return getData(response);
    }

    /** The "data" member when it is an object, else null. */
    public static JSONObject toJsonObject(String response) {
        JSONObject json = envelope(response);
        // Also returns null when data is an array, a string or a number, and not only when the
        // response can't be read.
        return json == null ? null : json.optJSONObject("data");
    }

    public static String getStringField(JSONObject json, String name) {
        // optString turns a non-string value into text, so 5 becomes "5"; a missing key gives
        // null.
        return json == null ? null : json.optString(name, null);
    }
}
