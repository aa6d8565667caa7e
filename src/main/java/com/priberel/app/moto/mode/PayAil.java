/*
 * Getters only: the nested Response is reached through the long field, and either level may be
 * null.
 */
package com.priberel.app.moto.mode;

/** Alipay's pay result ("result" of PayTask.payV2); code "10000" is paid. */
public class PayAil {
    private Response alipay_trade_app_pay_response;

    public Response getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class Response {
        /**
         * A String, so compare it as text with "10000".
         */
        private String code;

        public String getCode() {
            return code;
        }
    }
}
