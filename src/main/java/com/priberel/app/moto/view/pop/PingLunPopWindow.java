/*
 * Dialog that declares the comment-input views (a message field plus clear and send labels), which
 * its binding class fills in from a layout.
 */
package com.priberel.app.moto.view.pop;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.priberel.app.moto.R;

public class PingLunPopWindow extends Dialog {

    @BindView(R.id.ed_msg)
    EditText edMsg;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_send)
    TextView tvSend;

    protected PingLunPopWindow() {
        super(null);
    }

}
