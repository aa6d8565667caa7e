/*
 * Callback for a two-button dialog; each method receives the dialog and the clicked button's which
 * value.
 */
package com.priberel.app.moto.utils;

import android.content.DialogInterface;

public interface OnDialogButtonListener {
    void onPositive(DialogInterface dialog, int which);

    void onNegative(DialogInterface dialog, int which);
}
