/*
 * Shows a toast when the activity has no connected active network. It only warns and never stops
 * the caller from going on.
 */
package com.priberel.app.moto.utils.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** Tells the user when there is no network (pictures and videos of a question need it). */
public class NetworkChecker {

    public static void check(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as having no network, so the toast shows in
        // that case too.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(activity, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
