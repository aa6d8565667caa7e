/*
 * Displays a title and message with either one confirm button or a negative/positive pair, and
 * reports clicks through OnDialogActionListener. The constructor stores the texts and the
 * singleMode flag. onCreate inflates the layout, fills the views and picks which button row is
 * visible. The dialog handles clicks for all three buttons itself and routes them by view id. It
 * never dismisses itself, so the listener's callbacks must close it when needed.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priberel.app.moto.R;

public class MessageDialog2 extends Dialog implements View.OnClickListener {

    private String negativeText;
    private String message;
    private String positiveText;
    private String title;
    /**
     * True selects the single-button row and also stops back key and outside touches from
     * cancelling; false shows the two-button row and allows both.
     */
    private boolean singleMode;
    private Context context;

    private LinearLayout buttonLayout;
    private TextView singleButton;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView messageView;
    private TextView titleView;
    private View divider;

    private OnDialogActionListener listener;


    public MessageDialog2(@NonNull Context context, @NonNull String title, String message, String positiveText, String negativeText, boolean singleMode) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.singleMode = singleMode;
    }

    public void setListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The one-button and two-button positive ids both call onPositive, so the listener can
        // tell the layouts apart only by the singleMode it passed in.
        switch (v.getId()) {
            case R.id.dialog_two_button_neg_tv:
                if (listener != null) {
                    listener.onNegative();
                }
                break;
            case R.id.dialog_two_button_pos_tv:
                if (listener != null) {
                    listener.onPositive();
                }
                break;
            case R.id.dialog_one_button_pos_tv:
                if (listener != null) {
                    listener.onPositive();
                }
                break;
        }
    }

    public interface OnDialogActionListener {
        void onNegative();

        void onPositive();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message2, null);

        buttonLayout = (LinearLayout) view.findViewById(R.id.dialog_two_button_layout);
        positiveButton = (TextView) view.findViewById(R.id.dialog_two_button_pos_tv);
        negativeButton = (TextView) view.findViewById(R.id.dialog_two_button_neg_tv);
        singleButton = (TextView) view.findViewById(R.id.dialog_one_button_pos_tv);
        titleView = (TextView) view.findViewById(R.id.dialog_message_tv);
        messageView = (TextView) view.findViewById(R.id.dialog_message_details_tv);
        divider = view.findViewById(R.id.dialog_one_button_divider);

        setContentView(view);
        getCurrentFocus();
        setCanceledOnTouchOutside(!singleMode);
        setCancelable(!singleMode);

        // Each text is applied only when non-empty; otherwise the view keeps the text defined in
        // the layout.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            // The positive text goes to both positive buttons, so it appears on whichever row
            // singleMode makes visible.
            singleButton.setText(positiveText);
            positiveButton.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (singleMode) {
            buttonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 75% of screen width in integer pixels, e.g. a 1080 px screen gives 1080 * 3 / 4 = 810.
        params.width = dm.widthPixels * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        singleButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }
}
