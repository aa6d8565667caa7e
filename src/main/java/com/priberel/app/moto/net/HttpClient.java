/*
 * Builds each backend request and hands it to HttpCallbacks. get puts params in the query string,
 * the form post skips null values, and the JSON post sends the object's text. All three end in
 * send, which adds the token and userId headers from UserPrefs and the tag that
 * HttpCallbacks.cancel matches on. Unless a tag is given, the calling Context is the tag.
 */
package com.priberel.app.moto.net;

import android.content.Context;

import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.UserPrefs;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The app's calls to its backend: GET with query parameters, POST with form parameters, POST with
 * a JSON body. Each request carries the stored login token and user id; the answer reaches the
 * callback on the main thread (see HttpCallbacks).
 */
public final class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private HttpClient() {
    }

    public static void get(Context context, String url, Map<String, String> params,
            HttpCallbacks.ResponseCallback<String> callback) {
        // Parameters are appended to any query already in url, and HttpUrl encodes each name and
        // value.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        // get has no tag overload, so its tag is always the context.
        send(context, new Request.Builder().url(builder.build()), callback, context);
    }

    public static void post(Context context, String url, Map<String, String> params,
            HttpCallbacks.ResponseCallback<String> callback) {
        post(context, url, params, callback, context);
    }

    public static void post(Context context, String url, Map<String, String> params,
            HttpCallbacks.ResponseCallback<String> callback, Object tag) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value leaves the field out entirely rather than sending it empty.
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
        }
        send(context, new Request.Builder().url(url).post(form.build()), callback, tag);
    }

    public static void post(Context context, String url, JSONObject body,
            HttpCallbacks.ResponseCallback<String> callback) {
        post(context, url, body, callback, context);
    }

    public static void post(Context context, String url, JSONObject body,
            HttpCallbacks.ResponseCallback<String> callback, Object tag) {
        // A null body still posts a valid empty JSON object, {}.
        String json = body == null ? "{}" : body.toString();
        send(context, new Request.Builder().url(url).post(RequestBody.create(JSON, json)), callback, tag);
    }

    private static void send(Context context, Request.Builder builder,
            HttpCallbacks.ResponseCallback<String> callback, Object tag) {
        String token = UserPrefs.getToken(context);
        // An empty token sends no token header at all.
        if (!token.isEmpty()) builder.header("token", token);
        User user = UserPrefs.getUser(context);
        // With no stored user the header is left out; with user id 42 it reads userId: 42.
        if (user != null) builder.header("userId", String.valueOf(user.getUserId()));
        // The tag is set here for every path (GET, form or JSON), which is what lets
        // HttpCallbacks.cancel find these calls.
        HttpCallbacks.getInstance().enqueue(builder.tag(tag).build(), callback);
    }
}
