/*
 * Shows the splash screen, asks for runtime permissions through PermissionHelper, then waits about
 * two seconds before routing the user. A stored city leads straight to MainActivity; otherwise the
 * city picker opens for a result. onActivityResult saves any picked city as JSON and then moves on
 * to MainActivity. onResume can also route through navigateNext when its public flags allow, and
 * the navigated flag keeps that path to a single run. Back key presses are consumed while this
 * screen is showing.
 */
package com.priberel.app.moto.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.priberel.app.moto.CitySelect.CityPickerActivity;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.utils.PermissionHelper;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;

public class SplashActivity extends BaseActivity {

    /**
     * onResume navigates when both cityLoaded and permissionsHandled are true, or when
     * forceNavigate alone is true.
     */
    public boolean cityLoaded = false;
    public boolean permissionsHandled = false;
    public boolean forceNavigate = false;
    /**
     * Once set, later calls to navigateNext return immediately.
     */
    Boolean navigated = false;
    private PermissionHelper permissionHelper;

    /**
     * Returns true only if no entry is DENIED, so an empty array counts as all granted. For
     * example, {GRANTED, DENIED} gives false.
     */
    private boolean allGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void navigateNext() {
        if (navigated) return;
        navigated = true;
        // This path checks only the saved-city flag, while startSplashDelay also requires a stored
        // city.
        if (UserPrefs.isSaveCity1(this)) {
            startActivityWithAnim(MainActivity.class);
            finish();
        } else {
            // Request code 99 is the one onActivityResult checks to store the picked city.
            startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("type", 1), 99);
        }
    }

    private void startSplashDelay() {
        // The two-second pause runs on a worker thread so the UI thread is not blocked. If the
        // sleep is interrupted, the trace is printed and routing continues right away.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // MainActivity is opened only when the flag is set and a city object can be read
                // back; otherwise the picker opens.
                if (UserPrefs.isSaveCity1(SplashActivity.this) && UserPrefs.getCity(SplashActivity.this) != null) {

                    startActivityWithAnim(MainActivity.class);
                    SplashActivity.this.finish();
                } else {
                    startActivityForResult(new Intent(SplashActivity.this, CityPickerActivity.class).putExtra("type", 1), 99);
                }
            }
        });
        thread.start();
    }

    /**
     * The helper's onGranted callback starts the delay. The delay also starts directly below API
     * 23 or when permissions are already granted, since no request is needed then.
     */
    public void checkPermissions() {
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startSplashDelay();
            }
        });

        if (Build.VERSION.SDK_INT >= 23 && !permissionHelper.isGranted()) {
            permissionHelper.requestPermissions();
        } else {
            startSplashDelay();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MainActivity opens even when the picker returns no data or no city; the city is stored
        // only when one came back.
        if (requestCode == 99) {
            if (data != null) {
                City city = (City) data.getSerializableExtra("city");
                if (city != null) {
                    // The city is stored as a Gson JSON string and the saved-city flag is set with
                    // it.
                    String myCity = new Gson().toJson(city);
                    UserPrefs.setCity1(myCity, SplashActivity.this);
                    UserPrefs.setSaveCity1(true, SplashActivity.this);
                }
            }
            startActivityWithAnim(MainActivity.class);
            finish();
        }
        // Every result is also forwarded to the helper, so it can handle any request codes of its
        // own.
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.setTransparentStatusBar(this);

        checkPermissions();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the splash cannot be dismissed with Back.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired across onPause and onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When isAd is false, the helper handles the result and calls onGranted. Otherwise this
        // screen navigates directly, or waits as usual when code 1024 has every permission granted.
        if (!UserPrefs.isAd(this)) {
            // The helper calls onGranted when it is satisfied, which then starts the delay.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            if (requestCode != 1024 || !allGranted(grantResults)) {
                navigateNext();
            } else {
                startSplashDelay();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ((permissionsHandled && cityLoaded) || forceNavigate) {
            navigateNext();
        }
        MobclickAgent.onResume(this);
    }
}
