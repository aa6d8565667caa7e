/*
 * Shows a confirmation dialog with a title and up to two text buttons, and reports the choice
 * through ConfirmListener. The constructors only store text and flags. The layout is built and
 * filled in initView, which onCreate runs, so the flags take effect the first time the dialog is
 * shown. Each button click calls the listener and then dismisses the dialog. With no listener set,
 * a click does nothing and the dialog stays open, and since back and outside touches are disabled,
 * the listener is the only way to close it.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.priberel.app.moto.R;

public class ConfirmDialog extends Dialog {

    private String title;
    private String negativeText;
    private String positiveText;
    private Context context;
    private ConfirmListener listener;
    /**
     * When true, the negative button is set to GONE so it takes no space; only the third
     * constructor sets it.
     */
    private boolean hideNegative;
    private boolean titleLeft;

    public ConfirmDialog(Context context, String title, String negativeText, String positiveText) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public ConfirmDialog(Context context, String title, String negativeText, String positiveText, boolean left) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.titleLeft = left;
    }

    /**
     * Single-button form: negativeText stays null and titleLeft stays false, so the negative
     * button shows no text unless hideNegative removes it.
     */
    public ConfirmDialog(Context context, String title, String positiveText, boolean hideNegative) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.hideNegative = hideNegative;
        this.positiveText = positiveText;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_cancel, null);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_reject_details_tv);
        TextView negativeTv = (TextView) view.findViewById(R.id.dialog_reject_neg_tv);
        TextView positiveTv = (TextView) view.findViewById(R.id.dialog_reject_pos_tv);

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (titleLeft) {
            titleTv.setGravity(Gravity.LEFT);
        }

        if (hideNegative) {
            negativeTv.setVisibility(View.GONE);
        }
        titleTv.setText(title);
        negativeTv.setText(negativeText);
        positiveTv.setText(positiveText);

        // The listener field is read at click time, so setListener works whether it is called
        // before or after show.
        negativeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegative();
                    dismiss();
                }
            }
        });

        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive();
                    dismiss();
                }
            }
        });
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of screen width in integer pixels, e.g. a 1080 px wide screen gives 1080 * 8 / 10 =
        // 864.
        params.width = dm.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void show() {
        // Any exception from super.show() is caught and discarded, so a failed show returns
        // normally with the dialog not visible.
        try {
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }
}
