/*
 * Handles the reply to an order request. It turns the reply's data into bytes, decrypts them with
 * CryptoUtils2 and, for type 1, hands the resulting text to PayUtils to start payment.
 */
package com.priberel.app.moto.activity.now;

import android.widget.Toast;

import com.priberel.app.moto.R;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.PayUtils;

import okhttp3.Request;

class DecryptResultCallback extends HttpCallbacks.ResponseCallback<String> {
    final ExchangeCallback exchangeCallback;

    DecryptResultCallback(ExchangeCallback exchangeCallback) {
        this.exchangeCallback = exchangeCallback;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Both outcomes close the loading dialog that ExchangeCallback left open.
        this.exchangeCallback.activity.dismissLoadingDialog();
    }

    @Override
    public void onSuccess(String response) {
        this.exchangeCallback.activity.dismissLoadingDialog();
        String result = JsonUtils.getData(response);
        try {
            // The data is a comma-separated list of encrypted byte values
            String[] strNumbers = result.split(",");
            byte[] byteNumbers = new byte[strNumbers.length];
            for (int i = 0; i < strNumbers.length; i++) {
                // Each entry must fit a signed byte, so "12,-5,127" gives {12, -5, 127}. An
                // out-of-range entry, a blank entry or null data throws, and the catch below shows
                // the data error toast and returns.
                byteNumbers[i] = Byte.parseByte(strNumbers[i]);
            }
            String privateKey = "YOUR_RSA_PRIVATE_KEY";
            result = new String(CryptoUtils2.decrypt(byteNumbers, privateKey));
        } catch (Exception e) {
            e.printStackTrace();
            BaseActivity activity = this.exchangeCallback.activity;
            Toast.makeText(activity, activity.getString(R.string.data_error), Toast.LENGTH_LONG).show();
            return;
        }
        // Other types still decrypt the data but start nothing.
        if (this.exchangeCallback.type == 1) {
            PayUtils.startPay(this.exchangeCallback.activity, result);
        }
    }
}
