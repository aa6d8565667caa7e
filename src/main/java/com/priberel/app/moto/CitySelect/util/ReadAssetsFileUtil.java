/*
 * Reads a text file from the app's assets into a string.
 */
package com.priberel.app.moto.CitySelect.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadAssetsFileUtil {

    /** The asset's text (UTF-8), or null when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        // The try-with-resources block closes the stream on every path. A missing file also throws
        // IOException, so it returns null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
