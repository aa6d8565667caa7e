/*
 * A dialog that can't be cancelled, whose single button has two roles. On the first tap it shows
 * the progress bar, disables itself and calls UpdateCallback.success; after showSubjectCounts, a
 * tap closes the dialog. setProgress and showSubjectCounts write to views looked up in onCreate,
 * so they may only be called once the dialog has been shown.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priberel.app.moto.R;

/**
 * Offers a question-bank update. The button hands the work to the callback, which reports its
 * progress and at the end the question counts; the button then closes the dialog.
 */
public class UpdateSubjectDialog extends Dialog {
    private UpdateCallback callback;
    private TextView message;
    private ProgressBar progress;
    private TextView button;
    /**
     * Set only by showSubjectCounts; it switches the button from starting the update to closing
     * the dialog.
     */
    private boolean done;

    public interface UpdateCallback {
        void success();
    }

    public UpdateSubjectDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setOnUpdateListener(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_subject);
        setCancelable(false);
        message = findViewById(R.id.tv_update_message);
        progress = findViewById(R.id.pb_update);
        button = findViewById(R.id.tv_update_button);
        button.setOnClickListener(v -> {
            if (done) {
                dismiss();
                return;
            }
            progress.setVisibility(View.VISIBLE);
            // Disabling the button stops a second tap from starting the update again while it
            // runs.
            button.setEnabled(false);
            // The callback must be set before the first tap.
            callback.success();
        });
    }

    public void setProgress(int percent) {
        progress.setProgress(percent);
        message.setText("正在更新题库…" + percent + "%");
    }

    public void showSubjectCounts(int kmyCount, int kmsCount) {
        done = true;
        message.setText("题库已更新：科目一 " + kmyCount + " 题，科目四 " + kmsCount + " 题");
        button.setText("完成");
        button.setEnabled(true);
    }
}
