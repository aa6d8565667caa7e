/*
 * Membership purchase screen. On create it shows prices read from UserPrefs and loads up to two
 * user comments. Tapping pay opens a PaymentDialog for a logged-in non-member, or a login choice
 * dialog otherwise. The dialog's choice goes to createOrder, which posts an order, decodes and
 * decrypts the returned payment parameters, then passes them either to PayUtils or to Alipay's
 * PayTask on a worker thread. The Alipay result comes back through payHandler on the main thread,
 * and success stores membership and moves on to VipPrivilegeActivity; onResume makes the same move
 * for a user who is already a member.
 */
package com.priberel.app.moto.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.Base3Activity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.mode.PayAil;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.mode.VipCommentBean;
import com.priberel.app.moto.utils.CommentLoader;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.PayUtils;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.PaymentDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Vip2Activity extends Base3Activity {
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_comment_fun1)
    TextView tvCommentFun1;
    @BindView(R.id.tv_comment_fun2)
    TextView tvCommentFun2;
    @BindView(R.id.tv_comment_fun3)
    TextView tvCommentFun3;
    @BindView(R.id.tv_comment_fun4)
    TextView tvCommentFun4;
    @BindView(R.id.ll_all_comment)
    LinearLayout llAllComment;
    @BindView(R.id.iv_comment_fun1)
    CircleImageView ivCommentFun1;
    @BindView(R.id.iv_comment_fun2)
    CircleImageView ivCommentFun2;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;


    /**
     * A new dialog is created on each pay tap; onActivityResult and onDestroy act on the latest
     * one.
     */
    private PaymentDialog payDialog;

    private UserAgreementDialog2 loginDialog;

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper and
     * handleMessage runs there, which lets the worker thread's payment result show toasts and
     * start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj carries the map returned by PayTask.payV2; its result entry is parsed as the
            // response JSON.
            HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;

            String result = (String) map.get("result");
            PayAil pay = JsonUtils.fromJson(result, PayAil.class);
            // A missing or unparsable result, or a response without the trade section, ends here
            // with no message.
            if (pay != null) {
                if (pay.getAlipay_trade_app_pay_response() != null) {
                    // Only the one fixed response code counts as success; any other code shows the
                    // payment-failure toast.
                    if (pay.getAlipay_trade_app_pay_response().getCode().equals("10000")) {
                        // Membership is stored first, then PaySuccess(1) is posted on EventBus and
                        // this screen is replaced; the return skips the failure toast.
                        UserPrefs.setExamVip(true, Vip2Activity.this);
                        EventBus.getDefault().post(new PaySuccess(1));
                        startActivityWithAnim(VipPrivilegeActivity.class);
                        finish();
                        return;
                    }
                    Toast.makeText(Vip2Activity.this, getResources().getString(R.string.pay_fail), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }

    };

    /**
     * On failure or an empty list the whole comment section is hidden. Two or more entries fill
     * the two slots from entries 0 and 1, and the rest are ignored. Exactly one entry leaves the
     * slots unchanged while the section stays visible.
     */
    private void loadComments() {
        CommentLoader.loadVipComments(this, 1, new CommentLoader.CommentCallback() {
            @Override
            public void onFailure(String msg) {
                llAllComment.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<VipCommentBean> data) {
                if (data.size() > 0) {
                    if (data.size() >= 2) {
                        tvCommentFun1.setText(data.get(0).getName());
                        tvCommentFun2.setText(data.get(0).getContent());
                        ImageLoader.loadImage(Vip2Activity.this, data.get(0).getImg(), ivCommentFun1);
                        tvCommentFun3.setText(data.get(1).getName());
                        tvCommentFun4.setText(data.get(1).getContent());
                        ImageLoader.loadImage(Vip2Activity.this, data.get(1).getImg(), ivCommentFun2);
                    }
                } else {
                    llAllComment.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Both price pairs show the current price from getMoney next to the struck-through original
     * from getJiamoney, each read with 1 as the second argument.
     */
    private void showPrices() {
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvDiscountPrice.setText("特惠价  " + UserPrefs.getMoney(this, 1));
        tvPrice.setText("原价￥" + UserPrefs.getJiamoney(this, 1));

        tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice1.setText("限时优惠￥" + UserPrefs.getMoney(this, 1));
        tvNormalPrice.setText("￥" + UserPrefs.getJiamoney(this, 1));
    }


    /**
     * 下单并发起支付
     */
    private void createOrder(int discountHouseId, int applyType) {
        // A discountHouseId of -1 leaves that key out of the request. applyType is sent as the
        // order type and later picks the payment route. A JSONException is only printed, so the
        // request is still sent with whatever keys were already put.
        JSONObject params = new JSONObject();
        try {
            if (discountHouseId != -1) {
                params.put("discountHouseId", discountHouseId);
            }
            params.put("productId", UserPrefs.getMtcProductType(this));
            params.put("type", applyType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity is passed again as the last argument; the loading dialog shown by the pay
        // listener is dismissed in both callbacks.
        HttpClient.post(this, ApiUrls.orderListUrl, params, new HttpCallbacks.ResponseCallback<String>() {

            @Override
            public void onFailure(Request request, Exception e) {
                Vip2Activity.this.dismissLoadingDialog();

            }


            @Override
            public void onSuccess(String response) {
                Vip2Activity.this.dismissLoadingDialog();

                // The data field holds comma-separated signed byte values. For example, "12,-3,7"
                // becomes the three bytes 12, -3 and 7, which are then decrypted into the payment
                // parameter string.
                String data = JsonUtils.getData(response);
                // 返回的是逗号分隔的加密字节，用私钥解密得到支付参数
                try {
                    String[] strs = data.split(",");
                    byte[] bytes = new byte[strs.length];
                    for (int i = 0; i < strs.length; i++) {
                        bytes[i] = Byte.parseByte(strs[i]);
                    }
                    data = new String(CryptoUtils2.decrypt(bytes, "YOUR_RSA_PRIVATE_KEY"));
                } catch (Exception e) {
                    // Any parse or decrypt failure, such as a null data field or a value outside
                    // -128..127, lands here, shows the data-error toast and stops before any
                    // payment starts.
                    e.printStackTrace();
                    Toast.makeText(Vip2Activity.this, getString(R.string.data_error), Toast.LENGTH_LONG).show();
                    return;
                }
                // Type 1 goes to PayUtils.startPay; every other type is paid through Alipay's
                // PayTask.
                if (applyType == 1) {
                    PayUtils.startPay(Vip2Activity.this, data);
                } else {
                    String payInfo = data;
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map is handed to payHandler instead of being handled here.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(Vip2Activity.this);
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        Message msg = new Message();
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }, this);
    }

    /**
     * Disagree opens LoginActivity; agree sends a WeChat authorization request for user info
     * through the app-wide WeChat API. In both cases the dialog is dismissed after the action.
     */
    public void showLoginDialog() {
        loginDialog = new UserAgreementDialog2(this);
        loginDialog.setListener(new UserAgreementDialog2.OnAgreementListener() {
            @Override
            public void onDisagree() {
                startActivityWithAnim(LoginActivity.class);
                loginDialog.dismiss();
            }

            @Override
            public void onAgree() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that has data and the expected result code updates the dialog. The id and
        // price extras default to -1 when absent.
        if (resultCode == 404 && data != null) {
            int id = data.getIntExtra("id", -1);
            int price = data.getIntExtra("price", -1);
            // Price is applied before the coupon index, both on the dialog from the latest pay
            // tap.
            payDialog.updateDiscount(price);
            payDialog.setCouponIndex(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
        setContentView(R.layout.vip2_activity);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this);
        // showPrices and loadComments touch bound views, so they must come after ButterKnife.bind.
        showPrices();
        loadComments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are closed so they do not outlive the activity's window.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog.cancel();
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a logged-in user who has become a member
        // meanwhile is sent on to VipPrivilegeActivity.
        if (UserPrefs.isLoginState(this)) {
            if (UserPrefs.isExamVip(this)) {
                startActivityWithAnim(VipPrivilegeActivity.class);
                finish();
            }
        }
    }

    @OnClick({R.id.bt_pay, R.id.ll_pay, R.id.iv_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_return:
                finish();
                break;
            case R.id.bt_pay:
            case R.id.ll_pay:
                // The analytics event is recorded for every pay tap, before the login check.
                MobclickAgent.onEvent(this, "16");
                if (UserPrefs.isLoginState(this)) {
                    if (!UserPrefs.isExamVip(this)){
                    // The dialog's base amount is the getMoney string parsed as a float; a
                    // logged-in member gets no dialog at all.
                    payDialog = new PaymentDialog(this, 1, Float.parseFloat(UserPrefs.getMoney(this, 1)));
                    // The dialog reports the chosen discount id and payment type; the loading
                    // dialog started here is dismissed in createOrder's callbacks.
                    payDialog.setListener((discountHouseId, applyType) -> {
                        showLoadingDialog("");
                        createOrder(discountHouseId, applyType);
                    });
                    payDialog.show();
                }} else {
                    showLoginDialog();
                }
                break;
            default:
                break;
        }
    }


}
