/*
 * Receives the WeChat SDK callback after a login request and drives a chain of network calls. The
 * auth code is exchanged for an access token, the token and openid fetch the user profile, the
 * profile logs in to the app's own server, and a successful login triggers a VIP-status check.
 * Each step starts from the previous step's success callback, so the order is fixed, and every
 * failure shows a toast and finishes the activity. Results are stored in UserPrefs and announced
 * over EventBus.
 */
package com.priberel.app.moto.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.mode.AccessToken;
import com.priberel.app.moto.mode.IsVipMode;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.mode.WXUserInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.CryptoUtils;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    /**
     * Exchanges the one-time code from a successful SendAuth response for an access token and
     * openid, then passes both to requestUserInfo.
     */
    private void requestAccessToken(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        HttpClient.get(WXEntryActivity.this, "https://api.weixin.qq.com/sns/oauth2/access_token", map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                // Zero transition arguments close the activity without an animation; the same
                // pattern follows each finish on the failure paths.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onSuccess(String json) {
                AccessToken accessToken = JsonUtils.fromJson(json, AccessToken.class);
                requestUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            }
        });
    }


    /**
     * Fetches the WeChat profile for the given token and openid and hands the parsed WXUserInfo
     * straight to loginWithUserInfo.
     */
    private void requestUserInfo(String access_token, String openid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);
        HttpClient.get(WXEntryActivity.this, "https://api.weixin.qq.com/sns/userinfo", map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }


            @Override
            public void onSuccess(String json) {
                final WXUserInfo userinfo = JsonUtils.fromJson(json, WXUserInfo.class);
                loginWithUserInfo(userinfo);
            }
        });
    }

    /**
     * Asks the app server for the user's qualification under a fixed applyType and caches the
     * result as exam and video VIP flags. It finishes the activity when the request fails, when
     * the code is not 1 and when it succeeds, so it is always the last step of the login chain.
     */
    private void checkVipStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "yswymotorcycle");
        HttpClient.get(WXEntryActivity.this, ApiUrls.qualificationsUrl, map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                finish();
                e.printStackTrace();

            }

            @Override
            public void onSuccess(String json) {
                if (JsonUtils.getCode(json) == 1) {
                    String data = JsonUtils.getData(json);
                    IsVipMode mode = JsonUtils.fromJson(data, IsVipMode.class);
                    // Exam VIP is set from scratch each time: type 1 gives true, any other type
                    // gives false.
                    UserPrefs.setExamVip(mode.getType() == 1, WXEntryActivity.this);
                    if (mode.getFunction() != null) {
                        // Video VIP is only ever switched on here. A function list such as [3, 8]
                        // sets it true, while a list without 8 leaves the stored flag as it was.
                        List<Integer> orders = new ArrayList<>();
                        orders.addAll(mode.getFunction());
                        for (Integer integer
                                : orders) {
                            if (integer == 8) {
                                UserPrefs.setVideoVip(true, WXEntryActivity.this);
                            }
                        }
                    }
                }
                finish();
            }
        });
    }

    /**
     * Logs in to the app server with the WeChat identity: the unionid serves as the phone field
     * and, encrypted, as the password, while the nickname fills both userName and habit.
     */
    public void loginWithUserInfo(final WXUserInfo userinfo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", userinfo.getUnionid());
        map.put("userName", userinfo.getNickname());
        map.put("habit", userinfo.getNickname());
        map.put("userImg", userinfo.getHeadimgurl());
        // Both phone and password come from the unionid, so login is abandoned with a fallback
        // message when it is empty or when encryption returns null.
        if (CryptoUtils.encrypt(userinfo.getUnionid()) == null || TextUtils.isEmpty(userinfo.getUnionid())) {
            Toast.makeText(this, "微信登录失败，请使用账号登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        map.put("password",  CryptoUtils.encrypt(userinfo.getUnionid()));
        HttpClient.post(this, ApiUrls.wxLoginUrl, map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Toast.makeText(WXEntryActivity.this, "网络开小差，请检查网络", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onSuccess(String json) {
                // A code of 1 marks success; only then are login state, profile and token saved.
                if (JsonUtils.getCode(json) == 1) {
                    UserPrefs.setLoginState(true, WXEntryActivity.this);
                    UserPrefs.setUserImg(userinfo.getHeadimgurl(), WXEntryActivity.this);
                    UserPrefs.setUserName(userinfo.getNickname(), WXEntryActivity.this);

                    String data = JsonUtils.getData(json);
                    User user = JsonUtils.fromJson(data, User.class);

                    String token = user.getToken();
                    String phone = user.getPhone();
                    // The raw data JSON is stored as the user record, while token and phone from
                    // the parsed User are also saved separately.
                    UserPrefs.setUser(data, WXEntryActivity.this);

                    UserPrefs.setPhone(phone, WXEntryActivity.this);
                    UserPrefs.setToken(token, WXEntryActivity.this);

                    // Clears the other-login flag and notifies subscribers before the VIP check,
                    // so they see the login even if that check later fails.
                    UserPrefs.setOtherLogin(false, WXEntryActivity.this);
                    EventBus.getDefault().post(new LoginSuccessInfo(true));
                    // The activity is not finished here; checkVipStatus closes it once its own
                    // request completes.
                    checkVipStatus();
                    Toast.makeText(WXEntryActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    finish();

                }
                overridePendingTransition(0, 0);
            }
        }, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        // Takes the shared IWXAPI from AppApplication; handleIntent then parses the launching
        // intent and calls onReq or onResp on this activity.
        api = AppApplication.getInstance().getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Share results also arrive here; they need no further handling, so the activity just
        // closes.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish();
            return;
        }
        // Every code except ERR_OK ends the same way, with a failure toast and a finish without
        // animation.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //拒绝授权
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast relies on share responses having been filtered out above, which leaves
                // auth responses that carry the code.
                requestAccessToken(((SendAuth.Resp) baseResp).code);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT: //不支持
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }
}
