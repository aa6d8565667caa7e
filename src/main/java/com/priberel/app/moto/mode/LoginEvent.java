/*
 * Carries one login flag fixed at construction; loginStatus is optional and set afterwards.
 */
package com.priberel.app.moto.mode;

/** Posted when a screen finds the login state changed (true: logged in). */
public class LoginEvent {
    private final boolean login;
    /** Which screen found it. */
    private String loginStatus;

    public LoginEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }
}
