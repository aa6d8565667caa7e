/*
 * Fetches course comments with one GET carrying the type. The answer becomes either a list or a
 * message for a small two-method callback, which runs on the main thread.
 */
package com.priberel.app.moto.utils;

import android.content.Context;

import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.VipCommentBean;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Loads the students' comments on a course (type 1 the VIP course, 6 the key-question course).
 */
public class CommentLoader {

    public interface CommentCallback {
        void onFailure(String message);

        void onSuccess(List<VipCommentBean> data);
    }

    /**
     * The context is also the request tag, so cancelling that screen's requests drops this load
     * too.
     */
    public static void loadVipComments(Context context, int type, final CommentCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        HttpClient.get(context, ApiUrls.vipCommentUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // An exception's message can be null, so onFailure must accept a null message.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // Code 1 is the only success. Any other code passes the server's message to
                // onFailure, while network errors and non-2xx statuses arrive through the failure
                // branch above.
                if (JsonUtils.getCode(response) == 1) {
                    callback.onSuccess(JsonUtils.parseList(JsonUtils.getData(response), VipCommentBean.class));
                } else {
                    callback.onFailure(JsonUtils.getMessage(response));
                }
            }
        });
    }
}
