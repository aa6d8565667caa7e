/*
 * Checks phone numbers with one precompiled pattern.
 */
package com.priberel.app.moto.utils;

import java.util.regex.Pattern;

public class FormatValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isPhoneNumber(String text) {
        // For example "13812345678" passes, "12812345678" fails on its second digit, and null
        // gives false.
        return text != null && MOBILE.matcher(text).matches();
    }
}
