/*
 * Receives the product list for a video purchase and builds an order from the first product,
 * sending it to the order URL with DecryptCallback to handle the reply. It keeps the fragment, the
 * discount id and the payment type chosen in the dialog so that DecryptCallback can reach them.
 */
package com.priberel.app.moto.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.mode.ProductInfo;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;

import okhttp3.Request;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback extends HttpCallbacks.ResponseCallback<String> {
    final ExamTwoFragment fragment;
    final int discountHouseId;
    final int type;

    OrderCallback(ExamTwoFragment fragment, int discountHouseId, int type) {
        this.fragment = fragment;
        this.discountHouseId = discountHouseId;
        this.type = type;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        fragment.dismissLoading();
        e.printStackTrace();
    }

    @Override
    public void onSuccess(String data) {
        // 去下单

        int code = JsonUtils.getCode(data);
        // When the code is not 1 or the list is empty, no order is posted and the loading ends.
        if (code == 1) {
            data = JsonUtils.getData(data);
            Gson gson = new Gson();
            List<ProductInfo> productInfos = gson.fromJson(data, new TypeToken<List<ProductInfo>>() {}.getType());
            if (productInfos != null && productInfos.size() != 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // -1 means no discount, so the key is left out.
                    if (discountHouseId != -1) {
                        jsonObject.put("discountHouseId", discountHouseId);
                    }
                    // Only the first product is ordered; from a list of three, only the first id
                    // is used.
                    jsonObject.put("productId", productInfos.get(0).getId());
                    jsonObject.put("type", type);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                HttpClient.post(fragment.getActivity(),
                        ApiUrls.orderListUrl, jsonObject, new DecryptCallback(this), this);
                // Returning here keeps the loading dialog up; DecryptCallback dismisses it when
                // the order reply arrives.
                return;
            }
        }
        fragment.dismissLoading();
    }
}
