/*
 * Shows a standard two-button AlertDialog and forwards each button press, with the dialog and the
 * button id, to the given listener.
 */
package com.priberel.app.moto.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogUtils {

    /** A plain two-button alert: positiveText calls onPositive, negativeText onNegative. */
    public static void showDialog(Context context, String message, String title, String positiveText,
            String negativeText, final OnDialogButtonListener listener) {
        // Back presses cannot close it, so the user has to pick one of the two buttons; the
        // platform dismisses the dialog after either tap, so the listener need not.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener is called here and on the negative tap without a check, so it
                        // must be non-null.
                        listener.onPositive(dialog, which);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative(dialog, which);
                    }
                })
                .show();
    }
}
