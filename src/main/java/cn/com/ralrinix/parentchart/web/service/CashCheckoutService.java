/*
 * Requests a cash checkout by posting the phone number, verification code and amount to
 * UserAction/CashCheckout. The amount travels as a string, and nothing here parses or checks it
 * before sending.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CashCheckoutService extends Web {
    private static final String url = "UserAction/CashCheckout";

    public CashCheckoutService() {
        super(url);
    }

    public void CashCheckout(String phone, String verifyCode, String checkoutAmount, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("phone", phone);
        param.put("verifyCode", verifyCode);
        param.put("checkoutAmount", checkoutAmount);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                // Both branches pass the server message, not data. On success the listener
                // therefore gets the message text, and the response data is never forwarded.
                if (r == 0) {
                    listener.onResult(true, r, message);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
