/*
 * Sells exam VIP access to users who are not yet VIP. It shows sale and struck-through prices from
 * UserPrefs, loads up to six member comments, and on a pay tap opens a PaymentDialog once
 * BannerJumpUtils.checkAndRun is ready. The dialog's choice goes to requestPayOrder, which posts
 * an order, decodes the comma-separated byte reply and pays through PayUtils for type 1, or
 * through the Alipay SDK on a worker thread otherwise. payHandler brings the Alipay result back
 * and, on success, stores the VIP flag. onResume redirects VIP users, and onActivityResult pushes
 * a picked coupon into the open dialog.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.VipPrivilegeActivity;
import com.priberel.app.moto.adapter.DaTIJiQiaoXueYuanAdapter;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.mode.PayAil;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.mode.VipCommentBean;
import com.priberel.app.moto.mode.XueYuanMode;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.CommentLoader;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.PayUtils;
import com.priberel.app.moto.utils.SimpleCallback;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.MyListView;
import com.priberel.app.moto.view.PaymentDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Featured200Activity extends BaseActivity {
    /**
     * The adapter holds this same list object, so loadComments refills it in place and only needs
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<XueYuanMode> commentList = new ArrayList<>();
    private UserAgreementDialog2 loadingDialog;
    /**
     * Kept after the pay tap so onActivityResult can reach the dialog that is showing; it stays
     * null until the first tap reaches onReady.
     */
    private PaymentDialog priceDialog;
    @BindView(R.id.tv_goumai)
    TextView tvGoumai;
    @BindView(R.id.tv_yuan_jia)
    TextView tvYuanJia;
    @BindView(R.id.list_xue_yuan_dian_ping)
    MyListView listXueYuanDianPing;
    private DaTIJiQiaoXueYuanAdapter adapter;
    @BindView(R.id.tv_yuan_jia1)
    TextView tvYuanJia1;
    @BindView(R.id.tv_wangqi_xueyan)
    TextView tvWangQiXueYan;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_youhui_price)
    TextView tvYouhuiPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_200koujiaoti_1);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this);
        // initViews must run before initData, because the comment callback calls
        // notifyDataSetChanged on the adapter created there.
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only at start, so a user who became VIP is never
        // left on the purchase screen; this screen is finished rather than kept behind the VIP
        // screen.
        if (UserPrefs.isExamVip(this)){
            startActivityWithAnim(Featured200VipActivity.class);
            finish();
        }
    }

    private void initData() {
        loadComments();
    }


    private void initViews() {
        // The sale label and the pay dialog read the same stored value for product 1, so the shown
        // price and the dialog's price match.
        tvGoumai.setText("特惠价  " + UserPrefs.getMoney(this, 1));
        tvYuanJia.setText("原价￥" + UserPrefs.getJiamoney(this, 1));
        tvYuanJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYuanJia1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvYuanJia1.setText("原价￥" + UserPrefs.getJiamoney(this, 1));
        tvYouhuiPrice.setText(UserPrefs.getMoney(this, 1) + "元立即开通");

        adapter = new DaTIJiQiaoXueYuanAdapter(this, commentList);
        listXueYuanDianPing.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back, R.id.ll_pay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_pay:
            case R.id.tv_pay:
                    // The dialog is built only when checkAndRun calls onReady, and a new one
                    // replaces priceDialog on each such tap.
                    BannerJumpUtils.checkAndRun(this, loadingDialog, new SimpleCallback() {
                        @Override
                        public void onReady() {
                            priceDialog = new PaymentDialog(Featured200Activity.this, 1,
                                    Float.parseFloat(UserPrefs.getMoney(Featured200Activity.this,1)));
                            // The loading dialog is shown before the order request, and both
                            // callbacks in requestPayOrder dismiss it.
                            priceDialog.setListener((commandIndex, payType) -> {
                                showLoadingDialog("");
                                requestPayOrder(commandIndex, payType);
                            });
                            priceDialog.show();
                        }
                    });

                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@SuppressLint("HandlerLeak") Message msg) {
            // msg.obj is the Map returned by PayTask.payV2; its "result" entry holds the JSON that
            // is parsed into PayAil.
            HashMap map = (HashMap) msg.obj;
            PayAil ail = JsonUtils.fromJson((String) map.get("result"), PayAil.class);
            if (null != ail && null != ail.getAlipay_trade_app_pay_response()) {
                // Only the response code "10000" grants VIP. Any other code shows the
                // unsupported-method toast, and a result that won't parse or lacks the response
                // object does nothing.
                if (ail.getAlipay_trade_app_pay_response().getCode().equals("10000")) {
                    // The flag is saved and PaySuccess(1) is posted on EventBus before this screen
                    // is replaced by VipPrivilegeActivity.
                    UserPrefs.setExamVip(true, Featured200Activity.this);
                    EventBus.getDefault().post(new PaySuccess(1));
                    startActivityWithAnim(VipPrivilegeActivity.class);
                    finish();
                    return;
                }
                Toast.makeText(Featured200Activity.this, getResources().getString(R.string.unsupported_payment_method), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Builds a JSON body from the optional discountHouseId (left out when couponId is -1), the
     * stored product id and payType. It posts this to the order URL and starts payment with the
     * decoded reply.
     */
    private void requestPayOrder(int couponId, int payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (couponId != -1) {
                jsonObject.put("discountHouseId", couponId);
            }
            jsonObject.put("productId", UserPrefs.getMtcProductType(this));
            jsonObject.put("type", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, ApiUrls.orderListUrl, jsonObject, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoadingDialog();
                response =  JsonUtils.extractData(response);
                try {
                    // the order arrives as comma-separated encrypted bytes
                    String[] splits = response.split(",");
                    // Each piece must parse as a signed byte from -128 to 127; for example,
                    // "12,-5,100" gives three bytes. Any other piece throws, and the invalid-order
                    // toast ends the flow before payment starts.
                    byte[] byteArr = new byte[splits.length];
                    for (int i = 0; i < splits.length; i++) {
                        byteArr[i] = Byte.parseByte(splits[i]);
                    }
                    String raw_key = "YOUR_RSA_PRIVATE_KEY";
                    // A decrypt failure falls into the same catch, so no payment starts unless the
                    // whole reply decodes.
                    response = new String(CryptoUtils2.decrypt(byteArr, raw_key));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Featured200Activity.this, getString(R.string.invalid_order), Toast.LENGTH_LONG).show();
                    return;
                }
                // Copied into an effectively final local so the Alipay lambda below can capture
                // it.
                String finalResponse = response;
                // Type 1 goes to PayUtils.startPay; every other value takes the Alipay route.
                if (payType == 1) {
                    PayUtils.startPay(Featured200Activity.this, finalResponse);
                } else { //ALiPay
                    // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on
                    // its own thread and the result returns through payHandler.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(Featured200Activity.this);
                        Map<String, String> result = alipay.payV2(finalResponse, true);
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
     * Asks CommentLoader for 6 comments. On failure the comment section stays as laid out, with an
     * empty list.
     */
    private void loadComments() {
        CommentLoader.loadVipComments(this, 6, new CommentLoader.CommentCallback() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess(List<VipCommentBean> mCommentList) {
                // A non-empty reply replaces the list contents, turning each VipCommentBean into
                // an XueYuanMode of image, name and content.
                if (mCommentList.size() > 0) {
                    commentList.clear();
                    for (VipCommentBean mBean : mCommentList) {
                        commentList.add(new XueYuanMode(mBean.getImg(), mBean.getName(), mBean.getContent()));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // With no comments, the heading, the divider and the list are all hidden, so
                    // no empty section is left.
                    tvWangQiXueYan.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    listXueYuanDianPing.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 404 with an Intent carries a coupon. Missing extras default to -1, and
        // requestPayOrder treats -1 as no coupon.
        if (resultCode == 404 && data != null) {
            int couponId = data.getIntExtra("id", -1);
            int couponPrice = data.getIntExtra("price", -1);
            // If no price dialog has been opened yet, the coupon result is dropped.
            if (null != priceDialog) {
                priceDialog.updateDiscount(couponPrice);
                priceDialog.setCouponIndex(couponId);
            }
        }
    }
}
