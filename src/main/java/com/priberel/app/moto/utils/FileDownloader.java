/*
 * Downloads a URL to destPath on a fresh thread. Bytes go to destPath plus ".part", which is
 * renamed to destPath only after the whole body is written. Each read posts progress, and for IO
 * and runtime failures exactly one of onSuccess or onError is posted at the end, all on the main
 * thread.
 */
package com.priberel.app.moto.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file on a background thread; progress and the outcome reach the listener on the
 * main thread. A failed download leaves no partial file behind.
 */
public class FileDownloader {

    /**
     * onProgress may be left as is; the other two must be implemented.
     */
    public static abstract class DownloadListener {
        public void onProgress(int progress, int total) {
        }

        public abstract void onSuccess(String path);

        public abstract void onError(Exception e);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(final String url, final String destPath, final DownloadListener listener) {
        // Bound to the main looper, so listener calls land on the main thread whatever thread
        // called download.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dest = new File(destPath);
                File part = new File(destPath + ".part");
                // execute blocks, which is why this runs on its own thread; try-with-resources
                // closes the response on every path.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // total is -1 when the server sends no length.
                    final int total = (int) response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        int done = 0;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            // Copied into a final local so each posted update keeps its own count;
                            // every read of up to 8 KB posts one update.
                            final int progress = done;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(progress, total);
                                }
                            });
                        }
                    }
                    // Renaming only after the stream has closed means destPath never holds a
                    // partial file; a failed rename is reported as an error.
                    if (!part.renameTo(dest)) throw new IOException("cannot write " + dest);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(destPath);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    // Removes the partial file whether the failure came before, during or after
                    // copying.
                    part.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}
