/*
 * A dialog that can't be cancelled, 80% of the screen wide. Its two links open BaseWebActivity
 * with a url and a title extra. The positive button only closes it, while the negative one also
 * finishes the hosting activity.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseWebActivity;

/**
 * First-run consent to the user agreement and privacy policy: agreeing closes it, declining
 * leaves the app. The login chooser is UserAgreementDialog2.
 */
public class UserAgreementDialog extends Dialog {
    private final Context context;

    public UserAgreementDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_agreement);
        // Not cancelable, so Back can't close it without a choice.
        setCancelable(false);
        findViewById(R.id.dialog_user_agreement_linker).setOnClickListener(v -> openPage("local", "用户协议"));
        findViewById(R.id.tv_statement).setOnClickListener(v -> openPage("local2", "隐私政策"));
        findViewById(R.id.dialog_reject_pos_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_reject_neg_tv).setOnClickListener(v -> {
            dismiss();
            // Only an Activity context can be finished; with any other context the dialog simply
            // closes.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: 1080 px gives 1080 * 8 / 10 = 864,
        // whereas 8 / 10 on its own would be 0.
        params.width = context.getResources().getDisplayMetrics().widthPixels * 8 / 10;
        getWindow().setAttributes(params);
    }

    private void openPage(String url, String title) {
        context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
