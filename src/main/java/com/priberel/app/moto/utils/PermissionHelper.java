/*
 * Handles one activity's runtime permission round. isGranted checks all three permissions and
 * requestPermissions asks for them. The activity must pass its onRequestPermissionsResult and
 * onActivityResult calls on to this object. Any refusal opens the app's system settings page,
 * while a full grant, or any return from that page, calls onGranted. setCallback must be called
 * before either result arrives.
 */
package com.priberel.app.moto.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks at start for the permissions the app works with. If one is refused, the app's settings
 * page opens once; coming back from it, or granting everything, goes on through the callback.
 */
public class PermissionHelper {
    /**
     * The two request codes keep the permission answer apart from the return from settings, and
     * they must not clash with other request codes the activity uses.
     */
    private static final int REQUEST_CODE = 1024;
    private static final int SETTINGS_CODE = 1025;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private final Activity activity;
    private PermissionCallback callback;

    public interface PermissionCallback {
        void onGranted();
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public boolean isGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, skips this loop and counts as
        // a grant.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)), SETTINGS_CODE);
                return;
            }
        }
        callback.onGranted();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onGranted runs on return whatever the user did on the settings page; resultCode and data
        // are not looked at.
        if (requestCode == SETTINGS_CODE) {
            callback.onGranted();
        }
    }
}
