/*
 * Sends the school ID and phone number to UserAction/ContactUs and ignores the reply. Its
 * constructor passes a Context to Web, and callPhone takes no listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CallService extends Web {

    private static final String url = "UserAction/ContactUs";

    public CallService(Context context) {
        super(context, url);
    }

    public void callPhone(String schoolId, String phone) {
        IWebKVParam param = new WebParam();
        param.put("schoolId", schoolId);
        param.put("phone", phone);
        query(param, new CustomRequest.OnRespListener() {
            // The callback body is empty, so neither success nor failure reaches the caller, and
            // r, message and data are all dropped.
            @Override
            public void onResponse(int r, String message, String data) {

            }
        });
    }
}
