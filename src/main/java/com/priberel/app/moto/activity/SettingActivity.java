/*
 * Settings screen: it shows the logout row and the cancel-account row only while the user is
 * logged in. It re-checks that state in onCreate, in onResume, and whenever a successful
 * LoginSuccessInfo event arrives. Logout and account cancellation each ask for confirmation and
 * then post to the server. On success each clears the same stored user values and broadcasts
 * LoginSuccessInfo(true), so this screen and other subscribers refresh. The update check posts the
 * installed versionCode and passes any newer version to updateHandler. EventBus registration in
 * onCreate is paired with unregistration in onDestroy.
 */
package com.priberel.app.moto.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.base.BaseWebActivity;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.VersionData;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.ConfirmDialog;

import okhttp3.Request;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.v_title_line)
    View vTitleLine;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * The row with id rl_logout_exit is mRlLogout and starts logout; the row with id rl_logout is
     * mRlCancelAccount and opens the cancel-account dialog.
     */
    @BindView(R.id.rl_logout_exit)
    RelativeLayout mRlLogout;
    @BindView(R.id.rl_logout)
    RelativeLayout mRlCancelAccount;
    /**
     * Both dialogs are kept in fields so onDestroy can dismiss whichever is still showing.
     */
    private ConfirmDialog logoutDialog;
    private ConfirmDialog cancelAccountDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        titleText.setText("设置");
        vTitleLine.setVisibility(View.GONE);
        // The isRegistered check avoids registering this subscriber twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both account rows share one visibility: both are shown when logged in and both are gone
        // otherwise.
        if(UserPrefs.isLoginState(this)){
            mRlLogout.setVisibility(View.VISIBLE);
            mRlCancelAccount.setVisibility(View.VISIBLE);
        }else{
            mRlLogout.setVisibility(View.GONE);
            mRlCancelAccount.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_logout_exit,R.id.rl_about_us, R.id.rl_user_agreement,R.id.back_img, R.id.rl_alter_password,R.id.rl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_logout_exit:
                logoutDialog=new ConfirmDialog(SettingActivity.this, "是否确定退出登录？", "否", "是");
                logoutDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // The loading dialog is shown before the request and dismissed first thing
                        // in both callbacks; the logout request carries no parameters.
                        showLoadingDialog("");
                        HashMap<String,String> paramsSubmit=new HashMap<>();
                        HttpClient.post(SettingActivity.this, ApiUrls.logoutAltUrl, paramsSubmit, new HttpCallbacks.ResponseCallback<String>() {
                            @Override
                            public void onFailure(Request request, Exception e) {
                                dismissLoadingDialog();
                                showToast("退出登录失败");
                                // On failure the stored login state is left as it was, so both
                                // rows stay visible; only the confirm dialog closes.
                                logoutDialog.dismiss();
                            }
                            @Override
                            public void onSuccess(String s) {
                                dismissLoadingDialog();
                                UserPrefs.setLoginState(false,SettingActivity.this);
                                UserPrefs.setUserName("",SettingActivity.this);
                                UserPrefs.setUserImg("",SettingActivity.this);
                                UserPrefs.setUser("",SettingActivity.this);
                                UserPrefs.setVideoVip(false,SettingActivity.this);
                                UserPrefs.setExamVip(false,SettingActivity.this);
                                UserPrefs.setMtctime("",SettingActivity.this);
                                UserPrefs.setToken("",SettingActivity.this);
                                // The login flag is already false at this point, so this screen's
                                // own subscriber hides both rows when it receives the event.
                                EventBus.getDefault().post(new LoginSuccessInfo(true));
                                showToast("退出登录成功");
                                mRlLogout.setVisibility(View.GONE);
                                mRlCancelAccount.setVisibility(View.GONE);
                                logoutDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onNegative() {
                        logoutDialog.dismiss();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_about_us:
                Intent disclaimerIntent = new Intent(this,BaseWebActivity.class);
                disclaimerIntent.putExtra("url","local4");
                disclaimerIntent.putExtra("title","免责声明");
                startActivity(disclaimerIntent);
                overridePendingTransition(R.anim.fade_in,R.anim.out_to_left);

                break;
            case R.id.rl_user_agreement:

                Intent protocolIntent = new Intent(this,BaseWebActivity.class);
                protocolIntent.putExtra("url","local");
                protocolIntent.putExtra("title","用户协议");
                startActivity(protocolIntent);
                break;
            case  R.id.rl_alter_password://检查更新

                // Update check: the installed versionCode is sent, and the reply decides whether
                // updateHandler gets a message.
                showLoadingDialog("检查更新中");
                // The backend answers code 1 with the newest version when it is newer than this
                // one; the prompt is optional (1) or forced (2).
                HashMap<String, String> versionParams = new HashMap<>();
                try {
                    // If the package lookup fails, the request is sent without a versionCode
                    // parameter.
                    versionParams.put("versionCode", String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                HttpClient.post(this, ApiUrls.versionUrl, versionParams, new HttpCallbacks.ResponseCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        dismissLoadingDialog();
                        // A failed request shows the same "no update" toast as a reply whose code
                        // is not 1.
                        showToast("暂无更新");
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoadingDialog();
                        if (JsonUtils.getCode(response) == 1) {
                            VersionData data = JsonUtils.fromJson(JsonUtils.getData(response), VersionData.class);
                            // force is read from the top level of the response, not from data;
                            // optInt gives 0 when it is absent. So force 1 sends message what 2,
                            // and force 0 or a missing force sends what 1, with the parsed
                            // VersionData as obj.
                            updateHandler.obtainMessage(JsonUtils.toJsonObject(response).optInt("force") == 1 ? 2 : 1, data).sendToTarget();
                        } else {
                            showToast("暂无更新");
                        }
                    }
                });
                break;
            case R.id.rl_logout:
                showCancelAccountDialog();
                break;
        }
    }

    private void showCancelAccountDialog()
    {
        // Unlike the logout dialog, onPositive here only closes the dialog and onNegative sends
        // the cancellation; the two label strings are also passed in the opposite order.
        cancelAccountDialog=new ConfirmDialog(SettingActivity.this, getResources().getString(R.string.cancel_account_str), "是", "否");
        cancelAccountDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onPositive() {
                cancelAccountDialog.dismiss();
            }

            @Override
            public void onNegative() {
                HashMap<String,String> paramsSubmit=new HashMap<>();
                HttpClient.post(SettingActivity.this, ApiUrls.userCancelUrl, paramsSubmit, new HttpCallbacks.ResponseCallback<String>() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        showToast("注销失败");
                    }
                    @Override
                    public void onSuccess(String s) {
                        // Only code 1 counts as success; then the same eight stored values as on
                        // logout are reset and the rows are hidden.
                        if(JsonUtils.getCode(s)==1){
                            //注销成功
                            UserPrefs.setLoginState(false,SettingActivity.this);
                            UserPrefs.setUserName("",SettingActivity.this);
                            UserPrefs.setUserImg("",SettingActivity.this);
                            UserPrefs.setUser("",SettingActivity.this);
                            UserPrefs.setToken("",SettingActivity.this);
                            UserPrefs.setMtctime("",SettingActivity.this);
                            UserPrefs.setExamVip(false,SettingActivity.this);
                            UserPrefs.setVideoVip(false,SettingActivity.this);
                            EventBus.getDefault().post(new LoginSuccessInfo(true));
                            showToast("注销成功");
                            mRlLogout.setVisibility(View.GONE);
                            mRlCancelAccount.setVisibility(View.GONE);
                        }else{
                            showToast("注销失败");
                        }
                    }
                });
            }
        });
        cancelAccountDialog.show();
    }
    /**
     * Both account rows follow the stored login state, as in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        // Events whose isSuccessful is false are ignored; for true events the rows follow the
        // stored flag, not the event itself.
        if(loginSuccessInfo.isSuccessful()){
            if(UserPrefs.isLoginState(this)){
                mRlLogout.setVisibility(View.VISIBLE);
                mRlCancelAccount.setVisibility(View.VISIBLE);
            }else{
                mRlLogout.setVisibility(View.GONE);
                mRlCancelAccount.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // Any dialog still open is dismissed so it does not outlive the activity's window.
        if(cancelAccountDialog != null){
            cancelAccountDialog.dismiss();
            cancelAccountDialog = null;
        }
        if(logoutDialog != null){
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The login state may have changed on another screen while this one was paused, so
        // visibility is recomputed on every resume.
        if(UserPrefs.isLoginState(this)){
            mRlLogout.setVisibility(View.VISIBLE);
            mRlCancelAccount.setVisibility(View.VISIBLE);
        }else{
            mRlLogout.setVisibility(View.GONE);
            mRlCancelAccount.setVisibility(View.GONE);
        }
    }
}
