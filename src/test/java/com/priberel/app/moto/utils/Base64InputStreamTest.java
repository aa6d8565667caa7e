/*
 * Feeds ASCII text through Base64InputStream one read() at a time and rebuilds the bytes as UTF-8.
 * It checks that a CRLF inside the data and "=" padding are accepted, and that bad input fails
 * with an IOException.
 */
package com.priberel.app.moto.utils;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class Base64InputStreamTest {

    private static String decode(String s) throws IOException {
        InputStream in = new Base64InputStream(new ByteArrayInputStream(s.getBytes("US-ASCII")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) out.write(b);
        return out.toString("UTF-8");
    }

    @Test
    public void decodesAcrossLineBreaksAndPadding() throws IOException {
        assertEquals("hello world", decode("aGVsbG8g\r\nd29ybGQ="));
        assertEquals("A", decode("QQ=="));
    }

    @Test
    public void rejectsBadCharacterAndPadInTheMiddle() {
        // '*' lies outside the base64 alphabet, and "AB=C" has data after a padding character;
        // both must throw with the same message.
        for (String bad : new String[] {"aGV*bG8=", "AB=C"}) {
            try {
                decode(bad);
                fail("accepted " + bad);
            } catch (IOException expected) {
                assertEquals("Bad base64 stream", expected.getMessage());
            }
        }
    }
}
