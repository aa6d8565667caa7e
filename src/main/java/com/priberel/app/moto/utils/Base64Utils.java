/*
 * Decodes a Base64 string by passing its default-charset bytes through StreamUtils.
 */
package com.priberel.app.moto.utils;

public class Base64Utils {

    public static byte[] decode(String base64Code) {
        return StreamUtils.decodeBase64(base64Code.getBytes());
    }
}
