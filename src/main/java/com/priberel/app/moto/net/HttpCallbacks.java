/*
 * Sends every request through one shared OkHttp client and posts each outcome to the main thread,
 * so callbacks may touch views. enqueue is the only way in: HttpClient builds the request, and
 * this class delivers either the body string to onSuccess or an exception to onFailure. A non-2xx
 * status counts as a failure. cancel matches calls by request tag, and a call that is already
 * cancelled when it fails is dropped without any callback.
 */
package com.priberel.app.moto.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's requests on one OkHttp client and hands each answer to its callback on the main
 * thread. Requests carry a tag (the screen that made them unless told otherwise), so a screen can
 * cancel its own requests when it closes.
 */
public class HttpCallbacks {

    public static abstract class ResponseCallback<T> {
        public abstract void onFailure(Request request, Exception e);

        public abstract void onSuccess(T response);
    }

    private static final HttpCallbacks INSTANCE = new HttpCallbacks();

    /**
     * One client serves the whole app, so all requests share its dispatcher, and cancel can only
     * see calls made on this same client. Connecting gives up after 15 s and reading after 30 s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpCallbacks getInstance() {
        return INSTANCE;
    }

    /** Cancels every queued or running request made with this tag. */
    public void cancel(Object tag) {
        // Both lists are checked because a call may still be waiting for a free slot or may
        // already be on the wire.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }

    /**
     * The callback is raw and onSuccess always receives the body String, so callers must use
     * ResponseCallback<String>.
     */
    @SuppressWarnings("unchecked")
    void enqueue(final Request request, final ResponseCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Cancelled calls end here silently, so a closed screen gets no late failure.
                if (call.isCanceled()) return;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // A non-2xx answer, for example 500, becomes IOException("HTTP 500") and takes
                    // the same path as a network error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body is read here on OkHttp's worker thread; reading it on the main
                    // thread would block the UI.
                    body = response.body().string();
                } catch (final IOException e) {
                    // This calls this Callback's own onFailure above, so the cancelled check and
                    // the posting to the main thread apply here too.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on both paths, so the connection is always released.
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }
}
