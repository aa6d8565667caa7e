/*
 * Handles the reply to an order request: it ends the loading state, turns the returned text into
 * bytes, decrypts them with CryptoUtils2 and, for type 1, passes the resulting text to
 * PayUtils.startPay. It reaches the fragment and the payment type through the OrderCallback that
 * created it.
 */
package com.priberel.app.moto.fragment;

import android.widget.Toast;

import com.priberel.app.moto.R;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.PayUtils;

import okhttp3.Request;

class DecryptCallback extends HttpCallbacks.ResponseCallback<String> {
    final OrderCallback callback;

    DecryptCallback(OrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        callback.fragment.dismissLoading();
    }

    @Override
    public void onSuccess(String data) {
        callback.fragment.dismissLoading();
        String result = JsonUtils.getData(data);
        // the order data arrives as comma-separated encrypted bytes
        try {
            // Each comma-separated token must parse as a signed byte from -128 to 127, so "12,-3"
            // becomes {12, -3}. A null result, a bad token or a failed decryption lands in the
            // catch, which shows the data-error toast and returns before any payment starts.
            String[] splits = result.split(",");
            byte[] data1 = new byte[splits.length];
            for (int i = 0; i < splits.length; i++) {
                data1[i] = Byte.parseByte(splits[i]);
            }
            String privateKey = "PRIVATE_KEY_PLACEHOLDER";
            byte[] data2 = CryptoUtils2.decrypt(data1, privateKey);
            // new String(byte[]) decodes with the platform default charset.
            String data3 = new String(data2);
            result = data3;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(callback.fragment.getActivity(), callback.fragment.getString(R.string.data_error), Toast.LENGTH_LONG).show();
            return;
        }
        // Any type other than 1 stops here without starting a payment.
        if (callback.type == 1) {
            PayUtils.startPay(callback.fragment.getActivity(), result);
        }
    }
}
