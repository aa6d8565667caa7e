package com.priberel.app.moto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.server.BackendServer;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Shadows;

/**
 * Runs the backend stand-in in-process on a free loopback port, once per test run, and points the
 * app at it (before ApiUrls is first read). Each start() forgets what earlier tests did there.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/server/data"));
            System.setProperty("moto.apiBase", "http://127.0.0.1:" + server.port());
        } else {
            server.reset();
        }
        assertEquals("http://127.0.0.1:" + server.port(), ApiUrls.apiBase);
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
