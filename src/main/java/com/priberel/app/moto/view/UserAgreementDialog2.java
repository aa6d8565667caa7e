/*
 * Asks the user to accept the user agreement and the privacy policy, with a checkbox that must be
 * ticked before either button acts. While the box is unticked, both buttons show a toast and keep
 * the dialog open. Once it is ticked, a button calls the matching listener method and dismisses
 * the dialog, or does nothing when no listener is set. The two link texts open BaseWebActivity
 * with url and title extras, and the window width is set to 80% of the screen.
 */
package com.priberel.app.moto.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseWebActivity;

public class UserAgreementDialog2 extends Dialog {

    private Context context;
    private TextView agreeButton;
    private TextView disagreeButton;
    private CheckedTextView agreeCheckBox;
    private OnAgreementListener listener;
    private TextView userAgreementLink;
    private TextView privacyLink;
    /**
     * Read in initView to set cancelability. It is never assigned after its initial false, so back
     * and outside touches can dismiss the dialog without calling the listener.
     */
    private boolean forced = false;


    public UserAgreementDialog2(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement2, null);
        // agreeButton is bound to the id dialog_reject_neg_tv and disagreeButton to
        // dialog_reject_pos_tv, so layout edits must keep this pairing.
        agreeButton = (TextView) view.findViewById(R.id.dialog_reject_neg_tv);
        disagreeButton = (TextView) view.findViewById(R.id.dialog_reject_pos_tv);
        userAgreementLink = (TextView) view.findViewById(R.id.dialog_user_agreement_linker);
        privacyLink = (TextView) view.findViewById(R.id.tv_statement);
        agreeCheckBox = (CheckedTextView) view.findViewById(R.id.dialog_user_agreement_checkbox);
        setContentView(view);
        setCanceledOnTouchOutside(!forced);
        setCancelable(!forced);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreeCheckBox.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onAgree();
                    dismiss();
                }
            }
        });

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree is gated on the checkbox the same way as agree, so even declining
                // requires ticking the box first.
                if (!agreeCheckBox.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意用户协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onDisagree();
                    dismiss();
                }
            }
        });

        userAgreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,BaseWebActivity.class);
                // The url extra is a key read by BaseWebActivity: "local" here for the agreement,
                // "local2" below for the privacy policy.
                intent.putExtra("url","local");
                intent.putExtra("title","用户协议");
                context.startActivity(intent);
            }
        });

        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,BaseWebActivity.class);
                intent.putExtra("url", "local2");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        });

        agreeCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not toggle itself on click, so the state is flipped here;
                // both buttons read it at click time.
                agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
            }
        });

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of screen width in integer pixels, e.g. a 1080 px screen gives 864.
        params.width = dm.widthPixels * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setListener(OnAgreementListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface OnAgreementListener {
        void onDisagree();

        void onAgree();
    }

}
