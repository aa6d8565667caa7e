/*
 * Builds a LoadingDialog that is already showing and returns it, so the caller can later hand it
 * to closeDialog.
 */
package com.priberel.app.moto.utils;

import android.app.Dialog;
import android.content.Context;

import com.priberel.app.moto.view.LoadingDialog;

public class LoadingDialogUtils {

    /** Shows a LoadingDialog with the message and returns it. */
    public static Dialog createLoadingDialog(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        dialog.setListener(new LoadingDialog.OnShownListener() {
            @Override
            public void onShown() {
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * A null dialog or one already dismissed is left alone, so calling this twice does no harm.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
