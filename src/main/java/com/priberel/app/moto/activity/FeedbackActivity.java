/*
 * Collects free-text feedback and posts it to the feedback endpoint. The submit click rejects
 * blank input; otherwise submitFeedback shows a loading dialog and posts the trimmed text with a
 * fixed title through HttpClient. Both callbacks dismiss the dialog. Success shows the server's
 * message and closes the screen only when the response code is 1. A text watcher warns once the
 * trimmed text reaches 950 characters.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.title_text)
    TextView mTvTitleText;

    @OnClick({R.id.tv_submit, R.id.leftbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming first means input made only of spaces or newlines counts as empty and
                // is never sent.
                if (TextUtils.isEmpty(mEdtFeedback.getText().toString().trim())) {
                    showMessage("请输入补充说明，950字以内");
                    return;
                }
                submitFeedback();
                break;
        }
    }

    /**
     * 提交反馈内容
     */
    private void submitFeedback() {
        // Both callbacks below dismiss this dialog, so it closes whether the request fails or
        // succeeds.
        showLoadingDialog("提交中....");
        HashMap<String, String> params = new HashMap<>();
        // The text is trimmed again here, so leading and trailing whitespace is never sent.
        params.put("feedback", mEdtFeedback.getText().toString().trim());
        params.put("title", "计算机四级");
        HttpClient.post(this, ApiUrls.addFeedbackUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // On failure the dialog just closes with no message, and the text stays in the box
                // for another try.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                showMessage(JsonUtils.getMessage(response));
                // The server's message is shown for any code, but only code 1 finishes the
                // activity; any other code leaves the screen open with the input kept.
                if (JsonUtils.getCode(response) == 1) {
                    finish();
                }
            }
        }, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        mTvTitleText.setText("意见反馈");
        mEdtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The test is > 949, so it fires from 950 trimmed characters on and again on every
                // later edit. It only shows a warning and does not shorten the text.
                if (mEdtFeedback.getText().toString().trim().length() > 949)
                    showMessage("最多输入950个字符");
            }
        });

    }
}
