/*
 * Form for reporting a problem with one question. The user picks one of four error kinds and types
 * a description, and submit posts both, together with the question's id, to the correction
 * endpoint. The four radio buttons sit in two RadioGroups: the group listeners clear the other
 * group so that only one button looks checked, while the click handler records the chosen kind in
 * errorType. The loading dialog created in initViews is shown for the request and dismissed in
 * either callback, and again in onDestroy.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.view.LoadingDialog;
import com.priberel.app.moto.view.MessageDialog;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCrrectionActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.ed_msg)
    EditText edMsg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.radio_button_tigan)
    RadioButton radioButtonTiGan;
    @BindView(R.id.radio_button_AnswerErr)
    RadioButton radioButtonAnswerError;
    @BindView(R.id.radio_button_jeiXiCuoWu)
    RadioButton radioButtonJeiXiCuoWu;
    @BindView(R.id.radio_button_picError)
    RadioButton radioButtonPicError;
    /**
     * Created in initViews, so submit and onDestroy depend on onCreate having run.
     */
    private LoadingDialog loadingDialog;
    /**
     * 0 means nothing chosen yet, and clicks set it to 1 to 4. Clearing a RadioGroup leaves it
     * unchanged; only another click changes it.
     */
    private int errorType=0;

    /**
     * Checks run in order, kind first and then text, and each failure stops with a toast. Example:
     * errorType 2 and the text "  typo " send type 2 and desc "typo", because the text is trimmed
     * first.
     */
    private void submit() {
        String msg = edMsg.getText().toString().trim();
        if(errorType==0){
            showToast("请选择报错类型");
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            showToast("请输入纠错内容");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("type", errorType);
            // Comes from the launching intent. If there is no such extra the value is null, and
            // org.json's put then removes the key, so the request is sent without it.
            object.put("subjectId", getIntent().getStringExtra("subjectId"));
            object.put("desc", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        loadingDialog.show();
        // Both callbacks dismiss the loading dialog; on success a confirmation dialog is shown and
        // the activity finishes.
        HttpClient.post(this, ApiUrls.correctionAddUrl, object, new HttpCallbacks.ResponseCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                loadingDialog.dismiss();

            }

            @Override
            public void onSuccess(Object resp) {
                loadingDialog.dismiss();
                MessageDialog.create(ErrorCrrectionActivity.this, "提交成功").show();
                finish();
            }
        }, this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_crrection);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleText.setText("试题报错");

        edMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the whole current text rather than the change, so pasting or deleting a
                // range still gives the right total, shown as n/300.
                int length = edMsg.getText().toString().length();
                tvNum.setText(String.format("%d/300", length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        radioGroup1.setOnCheckedChangeListener(new Group1CheckListener());
        radioGroup2.setOnCheckedChangeListener(new Group2CheckListener());


        loadingDialog = new LoadingDialog(this, "");
        loadingDialog.setListener(new LoadingDialog.OnShownListener() {
            @Override
            public void onShown() {

            }
        });
    }


    /**
     * Checking a button in group 1 clears group 2. That clearCheck fires group 2's listener with
     * -1, which matches no case, so the two listeners cannot set each other off in a loop.
     */
    private class Group1CheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {

                case R.id.radio_button_AnswerErr:
                    if (radioButtonAnswerError.isChecked()) {
                        radioGroup2.clearCheck();
                    }
                    break;
                case R.id.radio_button_tigan:
                    if (radioButtonTiGan.isChecked()) {
                        radioGroup2.clearCheck();
                    }
                    break;
            }
        }
    }


    /**
     * Mirror of Group1CheckListener for radio_button_jeiXiCuoWu and radio_button_picError,
     * clearing group 1 instead.
     */
    private class Group2CheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {

                case R.id.radio_button_jeiXiCuoWu:
                    if (radioButtonJeiXiCuoWu.isChecked()) {
                        radioGroup1.clearCheck();
                    }
                    break;
                case R.id.radio_button_picError:
                    if (radioButtonPicError.isChecked()) {
                        radioGroup1.clearCheck();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and cancelling here keeps the dialog from staying attached to a window that
        // is being destroyed, for example while a request is still running.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    /**
     * The radio buttons are handled here as well because the group listeners only toggle the
     * checks; this switch is the only place errorType gets its value, 1 to 4 in the order of the
     * cases.
     */
    @OnClick({R.id.back_btn, R.id.radio_button_tigan, R.id.radio_button_AnswerErr, R.id.radio_button_jeiXiCuoWu, R.id.radio_button_picError, R.id.submit_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_layout:
                //提交
                submit();
                break;
            case R.id.radio_button_tigan:
                //题干错误 == 1
                errorType=1;
                break;
            case R.id.radio_button_AnswerErr:
                //答案错误 == 2
                errorType=2;
                break;
            case R.id.radio_button_jeiXiCuoWu:
                //解析错误 == 3
                errorType=3;
                break;
            case R.id.radio_button_picError:
                //图片错误 == 4
                errorType=4;
                break;
        }
    }
}
