/*
 * A Dialog with only the MyDialog style; its content is not set here.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;

import com.priberel.app.moto.R;

/** The official account's dialog of the profile tab. */
public class WeChatrDialog extends Dialog {

    public WeChatrDialog(Context context) {
        super(context, R.style.MyDialog);
    }
}
