/*
 * Handles the answer to the order request chained by ProductOrderCallback. It reads the data as
 * comma-separated decimal byte values, decrypts them with CryptoUtils2, and for order type 1
 * passes the result to PayUtils.startPay.
 */
package com.priberel.app.moto.fragment;

import android.widget.Toast;

import com.priberel.app.moto.R;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.utils.CryptoUtils2;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.PayUtils;

import okhttp3.Request;

class KeyDecryptCallback extends HttpCallbacks.ResponseCallback<String> {
    final ProductOrderCallback parent;

    KeyDecryptCallback(ProductOrderCallback productOrderCallback) {
        parent = productOrderCallback;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        parent.fragment.dismissLoading();
    }

    @Override
    public void onSuccess(String s) {
        // Loading is closed before parsing, so every exit path leaves it closed.
        parent.fragment.dismissLoading();
        String data = JsonUtils.getData(s);
        try {
            //数据为逗号分隔的字节, 需解密
            String[] hexs = data.split(",");
            byte[] bytes = new byte[hexs.length];
            for (int i = 0;i < hexs.length;i++){
                // Each value must be a signed byte from -128 to 127. For example, "-12,5,100"
                // gives three bytes, while "200" throws and ends up in the catch.
                bytes[i] = Byte.parseByte(hexs[i]);
            }
            data = new String(CryptoUtils2.decrypt(bytes, "YOUR_RSA_PRIVATE_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(parent.fragment.getActivity(),parent.fragment.getString(R.string.data_error),Toast.LENGTH_LONG).show();
            return;
        }

        // Other order types are decrypted but start nothing.
        if (parent.type == 1){
            PayUtils.startPay(parent.fragment.getActivity(),data);
        }
    }
}
