/*
 * Reuses the registration screen's whole flow and changes only three things: the title, the
 * endpoint the phone and encrypted password are posted to, and the success toast.
 */
package com.priberel.app.moto.activity.user;

import com.priberel.app.moto.api.ApiUrls;

/**
 * Sets a new password for a registered phone number, then opens the login screen with it.
 */
public class FindPasswordActivity extends RegActivity {

    @Override
    protected String screenTitle() {
        return "重置密码";
    }

    @Override
    protected String url() {
        return ApiUrls.findPasswordUrl;
    }

    @Override
    protected String doneMessage() {
        return "密码已重置，请登录";
    }
}
