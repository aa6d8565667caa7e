/*
 * A dialog built from the exam's score, the unanswered count and the time left, whose two buttons
 * report to OnJoinListener. The numbers are fixed when the dialog is built, so fresh figures need
 * a new dialog.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.priberel.app.moto.R;

/**
 * Before handing in a mock exam: the score so far, the questions left and the time left; go on
 * answering or hand in.
 */
public class ExamJoinDialog extends Dialog {
    private final int score;
    private final int unanswered;
    /**
     * Already formatted for display; it goes into the string resource as it is.
     */
    private final String timeLeft;
    private OnJoinListener listener;

    public interface OnJoinListener {
        void onContinue();

        void onSubmit();
    }

    public ExamJoinDialog(Context context, int score, int unanswered, String timeLeft) {
        super(context, R.style.MyDialog);
        this.score = score;
        this.unanswered = unanswered;
        this.timeLeft = timeLeft;
    }

    public void setOnJoinListener(OnJoinListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message resource takes score, unanswered count and time left as its format
        // arguments, in that order.
        setContentView(R.layout.dialog_exam_join);
        ((TextView) findViewById(R.id.tv_join_message)).setText(
                getContext().getString(R.string.exam_join_message, score, unanswered, timeLeft));
        // Neither button dismisses the dialog, so the listener must close it; with no listener
        // set, taps do nothing.
        findViewById(R.id.tv_continue).setOnClickListener(v -> {
            if (listener != null) listener.onContinue();
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (listener != null) listener.onSubmit();
        });
    }
}
