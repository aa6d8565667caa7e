/*
 * A lighter parent than BaseActivity. It has no EventBus, loading dialog or update check, only two
 * setup hooks and Umeng session tracking.
 */
package com.priberel.app.moto.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.priberel.app.moto.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/** Base of the home screen: portrait, the app's status bar colour, Umeng page counting. */
public class Base4Activity extends AppCompatActivity {

    /** Called before super.onCreate. */
    public void prepareWindow() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Called once the content view is set. */
    public void setupActivity(Activity activity) {
        StatusBarUtil.setStatusBar(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume is paired with the onPause below, so Umeng counts the time this screen is
        // in front.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
