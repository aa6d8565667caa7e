/*
 * Describes an offered update and cannot be changed once built: the dialog texts (title, content,
 * button label) and what the button does. url matters for action 1.
 */
package com.priberel.app.moto.mode;

/**
 * An app update on offer: action 1 downloads the APK at url, action 2 opens the app market.
 */
public class VersionData {
    private String title;
    private String content;
    private String button;
    private int action;
    private String url;

    public VersionData(String title, String content, String button, int action, String url) {
        this.title = title;
        this.content = content;
        this.button = button;
        this.action = action;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButton() {
        return button;
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
