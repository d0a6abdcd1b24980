/*
 * Requests a verification number via UserAction/SendVerifyNum. The phone arrives as a long and the
 * type as an int, and both are put into the parameters unchanged. The reply goes to the listener
 * as data on r == 0 and as the server message on any other code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class ChodeService extends Web {

    private static final String url = "UserAction/SendVerifyNum";

    public ChodeService() {
        super(url);
    }

    public void getChode(long phone, int type, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("phone", phone);
        param.put("type", type);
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
