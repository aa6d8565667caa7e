/*
 * Rewrites a question's HTML fragment so its line breaks show and its picture paths resolve
 * against the backend.
 */
package com.priberel.app.moto.utils;

/**
 * Question texts are stored as HTML fragments with literal "\n" escapes and paths of pictures on
 * the backend.
 */
public class HtmlUtils {

    /** Line breaks as <br>, picture paths on the backend; null stays null. */
    public static String formatHtml(String html) {
        if (html == null) return null;
        // The escaped \n is replaced first, then real newlines. A double-quoted src starting with
        // "/", such as /img/a.png, gets ApiUrls.apiBase in front, while a single-quoted src is
        // left untouched.
        return html.replace("\\n", "<br>").replace("\n", "<br>")
                .replace("src=\"/", "src=\"" + com.priberel.app.moto.api.ApiUrls.apiBase + "/");
    }
}
