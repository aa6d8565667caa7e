/*
 * Counts free practice questions in UserPrefs. Once the count passes the stored allowance, it
 * shows a dialog whose buttons lead to the VIP screen (or to login first) or close the current
 * screen.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;
import android.content.Intent;

import com.priberel.app.moto.activity.Vip2Activity;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;

/**
 * The practice limit of users without VIP: each question they open counts (kind 1); past the
 * day's allowance (limitTimes) the limit dialog offers the VIP or leaving.
 */
public class DialogUtils {

    /** Counts one more question and tells whether the user is now blocked (the dialog shows). */
    public static boolean checkLimit(final Activity activity, ConfirmDialog dialog, int kind, final UserAgreementDialog2 loginDialog) {
        // Only kind 1 adds one; other kinds just re-check the stored count. With an allowance of
        // 5, calls one to five return false and the sixth shows the dialog.
        int used = UserPrefs.getCommentTime(activity) + (kind == 1 ? 1 : 0);
        // The count is saved before the comparison, so it keeps rising even while the user is
        // blocked.
        UserPrefs.setCommentTime(used, activity);
        if (used <= UserPrefs.getLimitTimes(activity)) {
            return false;
        }
        final ConfirmDialog limitDialog = dialog != null ? dialog
                : new ConfirmDialog(activity, "免费练习次数已用完，开通VIP可无限练习", "退出", "开通VIP");
        // The listener is reset on each call, so a reused dialog acts for the current activity.
        limitDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onPositive() {
                if (UserPrefs.isLoginState(activity)) {
                    activity.startActivity(new Intent(activity, Vip2Activity.class));
                } else {
                    BannerJumpUtils.showLoginDialog(loginDialog, activity);
                }
            }

            @Override
            public void onNegative() {
                activity.finish();
            }
        });
        // Avoids calling show again on a dialog that is already up when the user keeps hitting the
        // limit.
        if (!limitDialog.isShowing()) limitDialog.show();
        return true;
    }
}
