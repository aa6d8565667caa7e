/*
 * Immutable event whose only content is the success flag, fixed at construction and read by
 * subscribers.
 */
package com.priberel.app.moto.mode;

/** Posted on the event bus when the login state changed (a login, a logout). */
public class LoginSuccessInfo {
    private final boolean successful;

    public LoginSuccessInfo(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
