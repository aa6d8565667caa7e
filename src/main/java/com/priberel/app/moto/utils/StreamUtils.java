/*
 * Base64-decodes byte arrays or streams by copying a Base64InputStream into an output in 1024-byte
 * chunks.
 */
package com.priberel.app.moto.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int readCount = in.read(buffer);
            if (readCount == -1) {
                return;
            }
            out.write(buffer, 0, readCount);
        }
    }

    public static void copyBase64Decoded(InputStream sourceStream, OutputStream destinationStream) throws IOException {
        // Base64InputStream overrides only read(), so each chunk is filled by InputStream's
        // default byte-by-byte loop.
        copy(new Base64InputStream(sourceStream), destinationStream);
    }

    public static byte[] decodeBase64(byte[] bytes) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            copyBase64Decoded(inputStream, outputStream);
        } catch (IOException e) {
            // Malformed Base64 reaches this point as an IOException and is rethrown as an
            // unchecked exception.
            throw new RuntimeException("Unexpected I/O error", e);
        } finally {
            try {
                inputStream.close();
            } catch (Throwable ignored) {
            }
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after the
        // finally block.
        return outputStream.toByteArray();
    }
}
