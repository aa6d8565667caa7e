/*
 * Routes banner taps and gates actions behind login. jump turns a banner's url into an Intent for
 * an in-app screen or for the web screen. checkAndRun either runs a callback at once or opens the
 * login chooser, which starts WeChat authorisation or the account login screen. dp2px and
 * formatPercent are small display helpers.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseWebActivity;
import com.priberel.app.moto.view.UserAgreementDialog2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Where a banner leads, and small helpers of the home screens.
 */
public class BannerJumpUtils {

    /**
     * A native banner (isNative 1) opens the app's screen named by url (".activity.Vip2Activity",
     * relative to the app's package); any other opens url as a web page (a path is on the backend).
     */
    public static void jump(Activity activity, int isNative, String url) {
        // A null or empty url leaves the banner inert rather than opening a blank page.
        if (url == null || url.isEmpty()) return;
        Intent intent = new Intent();
        if (isNative == 1) {
            String pkg = activity.getPackageName();
            // For example ".activity.Vip2Activity" becomes the package name plus
            // ".activity.Vip2Activity", while a full class name is used unchanged.
            intent.setClassName(pkg, url.startsWith(".") ? pkg + url : url);
        } else {
            intent.setClass(activity, BaseWebActivity.class);
            intent.putExtra("title", activity.getString(R.string.app_name));
            // A path such as "/news/1" gets ApiUrls.apiBase put in front; a full address is opened
            // as it is.
            intent.putExtra("url", url.startsWith("/") ? ApiUrls.apiBase + url : url);
        }
        activity.startActivity(intent);
    }

    /**
     * The login chooser: after the agreement is accepted, WeChat sign-in or the account login
     * screen. A dialog the caller holds is reused.
     */
    public static void showLoginDialog(UserAgreementDialog2 dialog, final Activity activity) {
        final UserAgreementDialog2 loginDialog = dialog != null ? dialog : new UserAgreementDialog2(activity);
        // A reused dialog gets its listener replaced, so the callbacks always act on the activity
        // of the latest call.
        loginDialog.setListener(new UserAgreementDialog2.OnAgreementListener() {
            @Override
            public void onDisagree() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                loginDialog.dismiss();
            }

            @Override
            public void onAgree() {
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for the user's profile as well as the sign-in.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    /** Runs the callback for a logged-in user; anyone else gets the login chooser first. */
    public static void checkAndRun(Activity activity, UserAgreementDialog2 dialog, SimpleCallback callback) {
        if (UserPrefs.isLoginState(activity)) {
            // The callback is not kept, so after logging in from the chooser the user has to start
            // the action again.
            callback.onReady();
        } else {
            showLoginDialog(dialog, activity);
        }
    }

    public static int dp2px(int dp) {
        // Uses the system display density: 16 dp at density 2.75 gives 44 px, and rounding turns 1
        // dp at density 0.75 into 1 px rather than 0.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A rate of 0..1 as a whole percentage, "80%"; no rate (0/0) gives "0%". */
    public static String formatPercent(float rate) {
        // 0.456 rounds to "46%", and a NaN such as 0f/0f produces becomes "0%".
        return (Float.isNaN(rate) ? 0 : Math.round(rate * 100)) + "%";
    }
}
