/*
 * Gives Robolectric tests a shared BackendServer and helpers that use it through the app's own
 * HttpClient and drive views as a user would. Answers arrive on other threads, so post(), login()
 * and nextStarted() all end in await(), which sleeps and idles the main looper until a condition
 * holds or ten seconds pass. The server, its port and its up or down state live in static fields
 * shared by every test in the JVM. start() must therefore run before any request and again after
 * stop(). click() and tap() add the debouncer reset and the on-screen check that plain
 * performClick lacks.
 */
package com.priberel.app.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.server.BackendServer;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import org.json.JSONObject;

import org.robolectric.Shadows;

/**
 * Runs the backend stand-in in-process on a free loopback port, once per test run, and points the
 * app at it (before ApiUrls is first read). Each start() forgets what earlier tests did there.
 */
public final class TestBackend {
    /**
     * Null until the first start(); after that it always refers to the most recently started
     * server.
     */
    private static BackendServer server;
    /**
     * Set by stop() and cleared by start(), which tells start() to launch a new server rather than
     * reset the current one.
     */
    private static boolean down;
    /**
     * Chosen by the system on the first start and reused on every restart, so the base URL
     * exported once keeps pointing at the server.
     */
    private static int port;

    /**
     * The first call binds port 0, so the system picks a free port, and exports it as
     * moto.apiBase. After stop() a new server is launched on that same port, and otherwise the
     * running server is only reset.
     */
    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/server/data"));
            port = server.port();
            System.setProperty("moto.apiBase", "http://127.0.0.1:" + port);
        } else if (down) {
            server = BackendServer.start(port, new File("stubs/server/data"));
            down = false;
        } else {
            server.reset();
        }
        // Fails when the app's base URL does not match this server's port.
        assertEquals("http://127.0.0.1:" + server.port(), ApiUrls.apiBase);
        return server;
    }

    /** Stops the backend, so that the app's requests fail as with no network; start() brings it back. */
    public static synchronized void stop() {
        // Needs a prior start(), since server is null until then.
        server.stop();
        down = true;
    }

    /** An authenticated POST through the app's client; the raw answer. */
    public static String post(Context context, String url) throws Exception {
        return post(context, url, null);
    }

    /** The same with a JSON body (none: an empty form). */
    public static String post(Context context, String url, JSONObject body) throws Exception {
        // The callback stores either the response or the failure's text, so the answer becomes
        // non-null either way and await() always ends; the caller must tell them apart by content.
        final AtomicReference<String> answer = new AtomicReference<>();
        HttpCallbacks.ResponseCallback<String> callback = new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                answer.set(e.toString());
            }

            @Override
            public void onSuccess(String response) {
                answer.set(response);
            }
        };
        // A null body sends an empty form map instead of JSON; the argument type selects the
        // matching HttpClient.post overload.
        if (body == null) {
            HttpClient.post(context, url, new java.util.HashMap<String, String>(), callback);
        } else {
            HttpClient.post(context, url, body, callback);
        }
        await(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Blocking read through java.net.URL, outside the app's client. It copies 4096-byte chunks
     * until read returns a count of 0 or less, and try-with-resources closes the stream.
     */
    public static byte[] download(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Logs the seeded user in through the app's client and stores the login as LoginActivity does. */
    public static String login(Context context) throws Exception {
        final AtomicReference<String> answer = new AtomicReference<>();
        // The fixed phone and password of the seeded user, passed to the server as they stand.
        JSONObject body = new JSONObject().put("phone", "13800000001").put("password", "e14fcd72fc01736928c70c08a0328de5");
        HttpClient.post(context, ApiUrls.loginUrl, body, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                answer.set(e.toString());
            }

            @Override
            public void onSuccess(String response) {
                answer.set(response);
            }
        });
        await(() -> answer.get() != null);
        // Only the data part of the answer is kept; the token is parsed from the same string that
        // is saved as the user, and the login state, token, user and phone are written to
        // UserPrefs in that order.
        String data = JsonUtils.getData(answer.get());
        UserPrefs.setLoginState(true, context);
        UserPrefs.setToken(JsonUtils.fromJson(data, User.class).getToken(), context);
        UserPrefs.setUser(data, context);
        UserPrefs.setPhone("13800000001", context);
        return data;
    }

    /**
     * Clicks a view as a user would. ButterKnife's click debouncer is re-armed by a task on the
     * main looper; a test that ended without running it would leave every later click ignored.
     */
    public static void click(android.view.View view) throws Exception {
        // Sets the static "enabled" field of ButterKnife's DebouncingOnClickListener to true
        // through reflection before each click, so a flag left false by an earlier click whose
        // re-arm task never ran cannot swallow this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        // Idling afterwards runs the re-arm task and any work the click posted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the view's screen out at 1080x1920, the size AppRun draws, and checks that the view is
     * shown there and lies within it, as a control a user taps must.
     */
    public static android.view.View onScreen(android.view.View view) {
        // Measures and lays out the whole root at exactly 1080x1920, so the positions read below
        // need no real window.
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue("not shown", view.isShown());
        int x = 0, y = 0;
        // Walks up to the root, adding each view's left and top and subtracting its parent's
        // scroll. For example, a view at top 50 inside a parent scrolled by 30, with that parent
        // at top 100 in the root, ends at y 120.
        for (android.view.View v = view; v != root; v = (android.view.View) v.getParent()) {
            x += v.getLeft() - ((android.view.View) v.getParent()).getScrollX();
            y += v.getTop() - ((android.view.View) v.getParent()).getScrollY();
        }
        // A zero-sized view or one with any edge past the screen fails, and the message gives the
        // computed corner.
        assertTrue("off screen at " + x + "," + y, view.getWidth() > 0 && view.getHeight() > 0
                && x >= 0 && y >= 0 && x + view.getWidth() <= 1080 && y + view.getHeight() <= 1920);
        return view;
    }

    /** Taps a control that a user can see on the screen. */
    public static void tap(android.view.View view) throws Exception {
        click(onScreen(view));
    }

    /** The next screen the activity starts, once it has started one (also from a background thread). */
    public static android.content.Intent nextStarted(android.app.Activity activity) throws Exception {
        // Peeks first, so the intent stays queued until one exists, then takes it; the idling in
        // await lets a start made from another thread reach the shadow.
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        await(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Ten-second wall-clock deadline; the condition is checked before any sleep, so one that
        // already holds returns at once without idling.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeps 5 ms to give OkHttp's threads time, then idles so that callbacks posted to
            // the main looper run before the next check.
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
