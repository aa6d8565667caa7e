/*
 * Runs a one-form account flow. The user enters a phone number and a password, and submit checks
 * both, then posts them as JSON with the password encrypted. On a success code it opens the login
 * screen carrying the phone. Three protected hooks supply the title, endpoint and success text, so
 * subclasses such as the password reset screen change the wording and target without touching the
 * flow.
 */
package com.priberel.app.moto.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.CryptoUtils;
import com.priberel.app.moto.utils.FormatValidator;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a phone number with a password (extra "tel" prefills the phone), then opens the login
 * screen with that phone.
 */
public class RegActivity extends BaseActivity {
    private EditText phoneText;
    private EditText passwordText;

    /**
     * Also used as the submit button's label.
     */
    protected String screenTitle() {
        return "注册";
    }

    protected String url() {
        return ApiUrls.registerUrl;
    }

    protected String doneMessage() {
        return "注册成功，请登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        ((TextView) findViewById(R.id.title_text)).setText(screenTitle());
        ((TextView) findViewById(R.id.btn_submit)).setText(screenTitle());
        phoneText = findViewById(R.id.et_phone);
        passwordText = findViewById(R.id.et_password);
        // With no "tel" extra the field starts empty, since setText(null) shows no text.
        phoneText.setText(getIntent().getStringExtra("tel"));
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The phone is trimmed before it is checked and sent, but the password is taken exactly as
        // typed, spaces included.
        final String phone = phoneText.getText().toString().trim();
        String password = passwordText.getText().toString();
        if (!FormatValidator.isPhoneNumber(phone)) {
            showToast(getString(R.string.password_format_erroe));
            return;
        }
        // The only rule for the password is that it is not empty; no length rule applies here.
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_act_title));
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            body.put("password", CryptoUtils.encrypt(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks close the loading dialog before doing anything else.
        showLoadingDialog("");
        HttpClient.post(this, url(), body, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissLoadingDialog();
                showToast("网络开小差，请检查网络");
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the form open for another try.
                if (JsonUtils.getCode(response) != 1) {
                    showToast(JsonUtils.getMessage(response));
                    return;
                }
                showToast(doneMessage());
                // The trimmed phone is passed on as "phone", while this screen reads "tel". finish
                // removes the form, so pressing back on the login screen does not return here.
                startActivity(new Intent(RegActivity.this, LoginActivity.class).putExtra("phone", phone));
                finish();
            }
        });
    }
}
