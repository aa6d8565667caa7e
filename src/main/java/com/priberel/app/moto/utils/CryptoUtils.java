/*
 * Turns text into its MD5 hex digest for sending to the backend.
 */
package com.priberel.app.moto.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Passwords never travel as typed: the backend stores and compares their MD5 digest.
 */
public class CryptoUtils {

    /** The lower-case hex MD5 digest of the text, or null for no text. */
    public static String encrypt(String text) {
        if (text == null) return null;
        try {
            // Hashes the UTF-8 bytes, so the same password gives the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x pads the result to 32 digits, so a digest starting with byte 0x0a keeps its
            // leading "0".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
