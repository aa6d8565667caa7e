/*
 * Runs a phone-and-password sign-in screen with a WeChat SDK authorization shortcut and links to
 * password recovery and registration. Text watchers on the two fields keep phoneFilled and
 * passwordFilled current and show at most one clear icon at a time. updateLoginButton turns those
 * two flags into the login button's clickability and opacity. Tapping login validates through
 * checkInput and posts the encrypted password and trimmed phone. On a success code it stores the
 * session, reports the saved city, then calls loadVipStatus, whose callbacks post LoginSuccessInfo
 * and finish the activity; a code of 2 opens the register prompt held in the dialog field.
 */
package com.priberel.app.moto.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.mode.IsVipMode;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.utils.FormatValidator;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.CryptoUtils;
import com.priberel.app.moto.view.ConfirmDialog;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every tappable view, and onClick dispatches on the view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through LoginActivity_ViewBinding,
     * and unbind sets them back to null, which is what the listeners' null checks on the icons
     * guard against.
     */
    @BindView(R.id.editTextTel)
    EditText editTextTel;
    //密码
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;
    //忘记密码
    @BindView(R.id.textViewForgetPassword)
    TextView textViewForgetPassword;
    @BindView(R.id.textViewRegNow)
    TextView textViewRegNow;
    //清除任意输入框的图标
    @BindView(R.id.imagePasswordDel)
    ImageView imagePasswordDel;
    @BindView(R.id.imageTelDel)
    ImageView imageTelDel;
    @BindView(R.id.leftbtn)
    RelativeLayout leftbtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.iv_weChart)
    ImageView ivWeChart;

    /**
     * checkInput sets these on each login attempt, with phone trimmed and password kept exactly as
     * typed; login reads the EditTexts again rather than these copies.
     */
    private String phone, password;


    //电话号码输入框是否有内容
    private boolean phoneFilled = false;
    //密码输入框是否有内容
    private boolean passwordFilled = false;

    /**
     * Checks an empty phone first, then the phone format through FormatValidator, then an empty
     * password, and toasts only the first failure. It returns true only when all three pass. For
     * example, a phone of three spaces trims to empty and fails the first check, so the format
     * check never runs.
     */
    private boolean checkInput() {
        phone = editTextTel.getText().toString().trim();
        password = editTextPassword.getText().toString();
        String toastText = null;
        if (TextUtils.isEmpty(phone)) {
            toastText = "电话号码不能为空";
        } else if (!FormatValidator.isPhoneNumber(phone)) {
            toastText = getString(R.string.password_format_erroe);
        } else if (TextUtils.isEmpty(password)) {
            toastText = getString(R.string.password_act_title);
        } else {
            return true;
        }
        showToast(toastText);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initViews, which dereferences every bound view.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        initViews();
    }

    private void initViews() {
        leftbtn.setVisibility(View.GONE);
        titleText.setText("登录");

        // The toast appears only when UserPrefs.isOtherLogin reports true, and a successful login
        // later resets that flag with setOtherLogin(false).
        if (UserPrefs.isOtherLogin(this)) {
            Toast.makeText(this, "该账号在其他设备登录，需要重新登录！", Toast.LENGTH_LONG).show();
        }
        btnLogin.setOnClickListener(this);
        btnLogin.setClickable(true);
        // Starts at half opacity, which is the look updateLoginButton gives the button when either
        // field is empty.
        btnLogin.setAlpha(0.5f);
        textViewForgetPassword.setOnClickListener(this);
        textViewRegNow.setOnClickListener(this);
        imageTelDel.setOnClickListener(this);
        imagePasswordDel.setOnClickListener(this);
        ivWeChart.setOnClickListener(this);

        // Pre-fills the phone from a "phone" extra when it is present and non-empty. The text
        // watchers are attached afterwards, so this setText does not reach them, and phoneFilled
        // is set by hand instead.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            String tel = bundle.getString("phone");
            if (!TextUtils.isEmpty(tel)) {
                editTextTel.setText(tel);
                phoneFilled = true;
            }
        }

        editTextTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the field rather than s. An empty field hides only the phone clear icon
                // and returns early, leaving the password icon's visibility unchanged.
                String tmp = editTextTel.getText().toString();
                if (TextUtils.isEmpty(tmp)
                        || tmp.length() <= 0) {
                    if (imageTelDel != null) {
                        imageTelDel.setVisibility(View.GONE);
                    }
                    return;
                }
                if (imageTelDel != null) {
                    imageTelDel.setVisibility(View.VISIBLE);
                }
                // only one clear icon is shown at a time
                if (imagePasswordDel != null) {
                    imagePasswordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // phoneFilled follows the current length, and the button follows both flags.
                int length = editTextTel.getText().length();
                if (length > 0) {
                    phoneFilled = true;
                    updateLoginButton();
                } else {
                    phoneFilled = false;
                    updateLoginButton();
                }
            }
        });

        editTextTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus always hides the phone clear icon, while gaining focus shows it
                // again only when the field already holds text.
                if (!hasFocus) {
                    if (imageTelDel == null) {
                        return;
                    }
                    imageTelDel.setVisibility(View.GONE);
                } else {
                    String tmp = editTextTel.getText().toString();
                    if (TextUtils
                            .isEmpty(tmp)) {
                        return;
                    }
                    if (imageTelDel == null) {
                        return;
                    }
                    imageTelDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirrors the phone watcher, so whichever field was last edited to a non-empty value owns
        // the only visible clear icon.
        editTextPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String tmp = editTextPassword.getText().toString();
                if (TextUtils.isEmpty(tmp)
                        || tmp.length() <= 0) {
                    if (imagePasswordDel == null) {
                        return;
                    }
                    imagePasswordDel.setVisibility(View.GONE);
                    return;
                }
                if (imagePasswordDel != null) {
                    imagePasswordDel.setVisibility(View.VISIBLE);
                }
                // only one clear icon is shown at a time
                if (imageTelDel == null) {
                    return;
                }
                imageTelDel.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // passwordFilled follows the current length, and the button follows both flags.
                int length = editTextPassword.getText().length();
                if (length > 0) {
                    passwordFilled = true;
                    updateLoginButton();
                } else {
                    passwordFilled = false;
                    updateLoginButton();
                }
            }
        });

        editTextPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (imagePasswordDel == null) {
                        return;
                    }
                    imagePasswordDel.setVisibility(View.GONE);
                } else {
                    // Uses length() where the phone listener uses isEmpty; both checks mean the
                    // field has no characters.
                    if (0 >= editTextPassword.length()) {
                        return;
                    }
                    if (imagePasswordDel == null) {
                        return;
                    }
                    imagePasswordDel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a register dialog that is still referenced so it is not left attached to the
        // destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.textViewForgetPassword:
                // The forgot-password and register paths both slide in the next screen and finish
                // this one, so Back does not return to the login form.
                intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                finish();
                break;
            case R.id.textViewRegNow:
                intent = new Intent(this, RegActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                finish();
                break;
            case R.id.imageTelDel:
                // Clearing the text also runs the phone watcher, which hides this icon and sets
                // phoneFilled to false, greying out the login button.
                editTextTel.setText("");
                imageTelDel.setVisibility(View.GONE);
                break;
            case R.id.imagePasswordDel:
                editTextPassword.setText("");
                imagePasswordDel.setVisibility(View.GONE);
                break;
            case R.id.iv_weChart: //点击登录方式微信登录
                // Builds a SendAuth request and sends it through the API object held by
                // AppApplication. loginWeChartSuccess is the handler here that closes this screen
                // when a successful LoginSuccessInfo arrives.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                break;
        }
    }

    private void login() {
        // When validation fails, checkInput's toast is the only effect. Otherwise a loading dialog
        // is shown, and both request callbacks dismiss it.
        if (checkInput()) {
            showLoadingDialog("正在登录");
            JSONObject params = new JSONObject();
            try {
                // The password is passed through CryptoUtils.encrypt and the phone is sent
                // trimmed. A JSONException is only printed, so the request is still posted with
                // whichever fields were set.
                params.put("password",
                        CryptoUtils
                                .encrypt(editTextPassword.getText().toString()));
                params.put("phone", editTextTel.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpClient.post(this, ApiUrls.loginUrl,
                    params, new HttpCallbacks.ResponseCallback<String>() {

                        @Override
                        public void onFailure(Request request,
                                              Exception e) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String response) {
                            dismissLoadingDialog();
                            // Response code 1 means signed in, 2 opens the register prompt, and
                            // any other code shows the server's message as a toast.
                            int parseResult = JsonUtils.getCode(response);
                            if (parseResult == 1) {
                                // Stores the login state, phone and token, clears the other-device
                                // flag, and hands both the parsed User and its raw JSON to
                                // AppApplication before any further request is made.
                                UserPrefs.setLoginState(true, LoginActivity.this);
                                String data = JsonUtils.getData(response);
                                User u = JsonUtils.fromJson(data,
                                        User.class);
                                String token = u.getToken();
                                UserPrefs.setPhone(u.getPhone(), LoginActivity.this);
                                UserPrefs.setToken(token, LoginActivity.this);

                                UserPrefs.setOtherLogin(false, LoginActivity.this);
                                AppApplication.getInstance().onUserChanged(u);
                                AppApplication.getInstance().saveUser(data);

                                UserPrefs.setGetLogin(true, LoginActivity.this);
                                // Reports the saved city to the server; with no saved city the
                                // body is an empty JSON object. Both callbacks are empty and the
                                // call is not awaited, so loadVipStatus starts right away
                                // regardless of the outcome.
                                JSONObject param = new JSONObject();
                                City city = UserPrefs.getCity(LoginActivity.this);
                                if (city != null) {
                                    try {
                                        param.put("city", city.getId());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                HttpClient.post(LoginActivity.this,
                                        ApiUrls.userInfoCityUrl, param,
                                        new HttpCallbacks.ResponseCallback<String>() {
                                            @Override
                                            public void onFailure(Request request,
                                                                  Exception e) {

                                            }

                                            @Override
                                            public void onSuccess(String response) {
                                            }
                                        }, this);
                                // The screen closes only after the VIP lookup answers. Both of its
                                // callbacks post LoginSuccessInfo and call finish(), so a failed
                                // lookup still ends the login screen.
                                loadVipStatus();
                            } else if (parseResult == 2) {
                                showRegisterDialog();
                            } else {
                                showToast(JsonUtils
                                        .getMessage(response));
                            }
                        }
                    }, this);
        }
    }

    /**
     * Posts a fixed applyType and, on code 1, stores examVip as whether type equals 1 and sets
     * videoVip when the function list contains 8. It then posts LoginSuccessInfo(true) and
     * finishes. For example, type 2 with functions [3, 8] stores examVip false and videoVip true.
     * videoVip is only ever set to true here and is never reset to false.
     */
    private void loadVipStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("applyType", "yswymotorcycle");
        HttpClient.post(LoginActivity.this,
                ApiUrls.qualificationsUrl, params,
                new HttpCallbacks.ResponseCallback<String>() {

                    @Override
                    public void onFailure(
                            Request request, Exception e) {
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        LoginActivity.this.finish();
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Any other code skips every VIP write but still falls through to the
                        // event post and finish below.
                        if (1 == JsonUtils
                                .getCode(response)) {
                            String data = JsonUtils
                                    .getData(response);
                            IsVipMode im = JsonUtils
                                    .fromJson(data,
                                            IsVipMode.class);
                            UserPrefs.setExamVip(
                                    im.getType() == 1,
                                    LoginActivity.this);
                            if (im.getFunction() != null) {
                                List<Integer> integers = new ArrayList<>();
                                integers.addAll(im
                                        .getFunction());
                                for (Integer in : integers) {
                                    if (in == 8) {
                                        UserPrefs.setVideoVip(true, LoginActivity.this);
                                    }

                                }
                            }
                        }
                        EventBus.getDefault().post(new LoginSuccessInfo(true));
                        LoginActivity.this.finish();
                    }
                });
    }

    private void updateLoginButton() {
        // The button is enabled and fully opaque only when both fields hold text; if either field
        // is empty it becomes unclickable at half opacity.
        if (phoneFilled && passwordFilled) {
            btnLogin.setClickable(true);
            btnLogin.setAlpha(1.0f);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setAlpha(0.5f);
        }
    }

    /**
     * showRegisterDialog sets this, replacing any earlier reference on each call, and onDestroy
     * dismisses and clears it.
     */
    private ConfirmDialog dialog;

    /**
     * Asks whether to register the phone the server did not recognize. The positive answer clears
     * the password, opens RegActivity with the trimmed phone in a "tel" extra, and finishes this
     * screen. The negative answer only dismisses the dialog, leaving both fields as typed.
     */
    public void showRegisterDialog() {
        dialog = new ConfirmDialog(this,
                getString(R.string.login_not_register),
                "否", "是");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {

            @Override
            public void onPositive() {
                editTextPassword.setText("");
                Intent intent = new Intent(LoginActivity.this, RegActivity.class);
                intent.putExtra("tel", editTextTel.getText().toString().trim());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //微信登录成功的通知接收：
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWeChartSuccess(LoginSuccessInfo info){
        // Runs on the main thread for each posted LoginSuccessInfo, and a null or unsuccessful
        // event leaves the screen open.
        if (info != null){
            if (info.isSuccessful()){
                finish();
            }
        }
    }
}
