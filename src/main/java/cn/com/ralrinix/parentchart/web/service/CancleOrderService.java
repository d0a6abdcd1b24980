/*
 * Cancels an order by posting its ID and a remark to Order/CancelOrder. The inherited query sends
 * the parameters, and the callback turns the result code into a boolean for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CancleOrderService extends Web {
    private static final String url = "Order/CancelOrder";

    public CancleOrderService() {
        super(url);
    }

    public void CancleOrder(String orderId, String remark, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("orderId", orderId);
        param.put("remark", remark);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                // r == 0 is the only success code and passes the response data. Any other code
                // passes the server message instead, for example r = 3 calls onResult(false, 3,
                // message).
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
