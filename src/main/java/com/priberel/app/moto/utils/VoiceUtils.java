/*
 * Builds an audio URL by appending "voice/" and the file name to ApiUrls.cdnUrl, so "12t.mp3"
 * gives cdnUrl + "voice/12t.mp3".
 */
package com.priberel.app.moto.utils;

import com.priberel.app.moto.api.ApiUrls;

/** Where a question's audio is: "<id>t.mp3" reads the question, "<id>a.mp3" its answer. */
public class VoiceUtils {

    public static String getVoicePath(String fileName) {
        return ApiUrls.cdnUrl + "voice/" + fileName;
    }
}
