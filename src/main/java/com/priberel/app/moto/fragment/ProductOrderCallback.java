/*
 * Handles the product query sent by ExamThreeFragment.orderProduct and chains the order request
 * from it. On result code 1 it takes the first product, builds a JSON body and posts it to
 * orderListUrl with a KeyDecryptCallback, which reads the fragment and the order type back from
 * this object. Every path that stops here dismisses the loading indicator itself; on the chained
 * path KeyDecryptCallback does it.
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

class ProductOrderCallback extends HttpCallbacks.ResponseCallback<String> {
    final ExamThreeFragment fragment;
    /**
     * -1 means no discount, and the discountHouseId key is then left out of the body.
     */
    final int discountHouseId;
    final int type;

    ProductOrderCallback(ExamThreeFragment fragment, int discountHouseId, int type) {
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
    public void onSuccess(String s) {
        if (JsonUtils.getResultCode(s)== 1){
            String data = JsonUtils.getData(s);
            List<ProductInfo> info = new Gson().fromJson(data,new TypeToken<List<ProductInfo>>(){}.getType());
            // With no products there is nothing to order, so the flow ends here after closing the
            // loading indicator.
            if (info == null || info.size() == 0){
                fragment.dismissLoading();
                return;
            }

            JSONObject params = new JSONObject();
            try {
                if (discountHouseId != -1){
                    params.put("discountHouseId",discountHouseId);
                }
                params.put("productId",info.get(0).getId());
                params.put("type",type);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpClient.post(fragment.getActivity(), ApiUrls.orderListUrl,params, new KeyDecryptCallback(this), this);
        } else {
            fragment.dismissLoading();
        }

    }
}
