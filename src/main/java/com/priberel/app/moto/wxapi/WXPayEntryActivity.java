/*
 * Shows the outcome of a WeChat Pay request. The SDK delivers a PayResp through handleIntent. On
 * success the activity posts a PaySuccess event, reveals the VIP panel and refreshes the cached
 * VIP flags from the server before closing. Failure or cancellation shows a toast and closes at
 * once, and the back button also just closes the screen.
 */
package com.priberel.app.moto.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.IsVipMode;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_vip)
    RelativeLayout mRlVip;

    /**
     * Created in onCreate and reused in onNewIntent, so onNewIntent needs onCreate to have run
     * first.
     */
    private IWXAPI api;
    private PayResp payResp;

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay);
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        rlBack.setOnClickListener(this);
        //微信OpenApi
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Handles a new payment result delivered to an existing instance; setIntent keeps getIntent in
     * step with the intent being processed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The cast assumes every response delivered to this activity is a payment response.
        payResp = (PayResp) baseResp;
        switch (payResp.errCode) {
            // Codes 0, -1 and -2 match the SDK's ERR_OK, ERR_COMM and ERR_USER_CANCEL.
            case 0:
                EventBus.getDefault().post(new PaySuccess(1));
                mRlVip.setVisibility(View.VISIBLE);
                // On success the screen stays open until refreshVipStatus completes.
                refreshVipStatus();
                break;
            case -1:
                showToast("支付失败");
                mRlVip.setVisibility(View.GONE);
                finish();

                break;
            case -2:
                showToast("支付取消");
                mRlVip.setVisibility(View.GONE);
                finish();

                break;
            // Any other code leaves the screen open and unchanged.
            default:
                break;
        }
    }

    /**
     * Same VIP check as at login: type 1 sets exam VIP, function 8 switches video VIP on, and the
     * activity closes whether the request succeeds or fails.
     */
    private void refreshVipStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("applyType", "yswymotorcycle");
        HttpClient.get(this, ApiUrls.qualificationsUrl, map, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
                finish();

            }

            @Override
            public void onSuccess(String json) {
                if (JsonUtils.getCode(json) == 1) {
                    String data = JsonUtils.getData(json);
                    IsVipMode mode = JsonUtils.fromJson(data, IsVipMode.class);
                    UserPrefs.setExamVip(mode.getType() == 1, WXPayEntryActivity.this);
                    if (mode.getFunction() != null) {
                        List<Integer> orders = new ArrayList<>();
                        orders.addAll(mode.getFunction());
                        for (Integer integer
                                : orders) {
                            if (integer == 8) {
                                UserPrefs.setVideoVip(true, WXPayEntryActivity.this);
                            }
                        }
                    }
                }
                // Reached for any code, including codes other than 1, so the screen never stays
                // open after the refresh callback.
                finish();
            }
        });
    }
}
