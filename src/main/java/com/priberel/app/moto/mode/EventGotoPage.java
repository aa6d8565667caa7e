/*
 * Holds one fixed subject name, set once at construction, for subscribers to read through
 * getMessage.
 */
package com.priberel.app.moto.mode;

/** Posted to switch the exam tab to a subject ("科目二", "科目三"). */
public class EventGotoPage {
    private final String message;

    public EventGotoPage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
