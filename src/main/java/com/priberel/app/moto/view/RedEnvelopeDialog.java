/*
 * Shows the offered amount with a yuan sign and a receive button. Tapping the button closes the
 * dialog and then calls OnReceiveListener.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;

/** The red-envelope coupon the server offers a logged-in user; "立即领取" hands on to the listener. */
public class RedEnvelopeDialog extends Dialog {
    private final int id;
    /**
     * Shown as given after "￥", so "5" becomes "￥5"; it is not parsed or formatted.
     */
    private final String sum;
    private OnReceiveListener listener;

    public interface OnReceiveListener {
        void onReceive();
    }

    public RedEnvelopeDialog(Activity activity, int id, String sum) {
        super(activity, R.style.MyDialog);
        this.id = id;
        this.sum = sum;
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_envelope);
        ((TextView) findViewById(R.id.tv_red_sum)).setText("￥" + sum);
        findViewById(R.id.tv_red_receive).setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the listener runs.
            dismiss();
            if (listener != null) {
                listener.onReceive();
            }
        });
    }
}
