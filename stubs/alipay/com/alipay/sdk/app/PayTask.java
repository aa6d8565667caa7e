/*
 * Stand-in for Alipay's PayTask (a payment service, not rebuilt here): there is no Alipay app, so
 * every payment answers unpaid ("4000", no result).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored in this stub; the real SDK pays the given order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝未安装，支付未完成");
        return result;
    }
}
