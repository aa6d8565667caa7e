/*
 * Copies the seven WeChat pay fields from the backend's JSON into a PayReq and sends it through
 * the WeChat API object held by AppApplication. Either kind of failure shows a toast instead of
 * throwing.
 */
package com.priberel.app.moto.utils;

import android.app.Activity;
import android.widget.Toast;

import com.priberel.app.moto.base.AppApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands an order's pay parameters (JSON from the backend) to WeChat pay. Without the WeChat app
 * the SDK refuses and the order stays unpaid.
 */
public class PayUtils {

    public static void startPay(Activity activity, String payParams) {
        PayReq req = new PayReq();
        try {
            // A key missing from the JSON becomes an empty string through optString, so the
            // request is still sent with that field blank.
            JSONObject json = new JSONObject(payParams);
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
        } catch (JSONException | NullPointerException e) {
            // Parameters that are null or not valid JSON stop here after the toast, and nothing is
            // sent.
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // A false return means the request was not handed over to WeChat.
        if (!AppApplication.getInstance().getWxApi().sendReq(req)) {
            Toast.makeText(activity, "支付失败，请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
