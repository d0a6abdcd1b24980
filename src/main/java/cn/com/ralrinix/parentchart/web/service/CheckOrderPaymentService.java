/*
 * Queries order/CheckOrderPayment for one orderId and reports the result to the listener. No
 * parsing is done here. On r == 0 the caller gets the raw data string and must interpret the
 * payment state itself; on any other code it gets the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CheckOrderPaymentService extends Web {
    private static final String url = "order/CheckOrderPayment";

    public CheckOrderPaymentService() {
        super(url);
    }

    public void CheckOrderPayment(String orderId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("orderId", orderId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
