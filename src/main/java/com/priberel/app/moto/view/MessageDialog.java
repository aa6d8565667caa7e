/*
 * Shows a short text in a small dialog and dismisses it 1.5 s after show(). create builds one with
 * its text, and makeText gives a toast instead for contexts that can't show a dialog.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.priberel.app.moto.R;

/**
 * A short message in a small dialog that closes itself after a moment.
 */
public class MessageDialog extends Dialog {
    private static final long SHOW_MS = 1500;
    private final TextView textView;

    public MessageDialog(Context context) {
        super(context, R.style.MyDialog);
        // The layout is set in the constructor and not in onCreate, so setText works before show.
        setContentView(R.layout.dialog_message);
        textView = findViewById(R.id.dialog_message_text);
    }

    public static MessageDialog create(Context context, String text) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setText(text);
        return dialog;
    }

    /** From a context that cannot hold a dialog (the application): a toast. */
    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public void show() {
        super.show();
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check skips dismiss if the dialog was already closed in the meantime.
                if (isShowing()) dismiss();
            }
        }, SHOW_MS);
    }
}
