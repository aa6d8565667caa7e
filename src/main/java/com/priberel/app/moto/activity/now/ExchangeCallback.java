/*
 * Looks up the product list and, when it holds at least one product, posts an order for the first
 * one to orderListUrl, with DecryptResultCallback handling the reply. That callback reads this
 * object's activity and type fields. On this path the loading dialog stays open for the callback
 * to close.
 */
package com.priberel.app.moto.activity.now;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.ProductInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeCallback extends HttpCallbacks.ResponseCallback<String> {
    final BaseActivity activity;
    final int discountHouseId;
    final int type;

    ExchangeCallback(BaseActivity activity, int discountHouseId, int type) {
        this.activity = activity;
        this.discountHouseId = discountHouseId;
        this.type = type;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        this.activity.dismissLoadingDialog();
        e.printStackTrace();
    }

    @Override
    public void onSuccess(String response) {
        // Any other code, a null list or an empty list skips the order and only closes the dialog
        // at the end.
        if (JsonUtils.getCode(response) == 1) {
            List<ProductInfo> datas = new Gson().fromJson(JsonUtils.getData(response), new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (datas != null && datas.size() != 0) {
                JSONObject orderParams = new JSONObject();
                try {
                    // -1 means no discount was chosen
                    if (this.discountHouseId != -1) {
                        orderParams.put("discountHouseId", this.discountHouseId);
                    }
                    orderParams.put("productId", datas.get(0).getId());
                    orderParams.put("type", this.type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpClient.post(this.activity, ApiUrls.orderListUrl, orderParams, new DecryptResultCallback(this), this);
                return;
            }
        }
        this.activity.dismissLoadingDialog();
    }
}
