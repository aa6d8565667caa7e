/*
 * Asks the PackageManager about what is installed: whether QQ's package is present, and whether
 * any activity answers a given intent.
 */
package com.priberel.app.moto.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** What the phone has installed. */
public class AppUtils {

    public static boolean isQqInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            // getPackageInfo throws for a missing package, so reaching this line means QQ is
            // installed.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
