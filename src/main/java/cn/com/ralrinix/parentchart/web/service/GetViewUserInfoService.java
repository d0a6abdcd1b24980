/*
 * Fetches a viewed user's profile from ViewUser/GetViewUserInfoVer3 by target user id. The whole
 * successful result is decoded into one FansInfo and passed to the listener; otherwise the error
 * message is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.FansInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetViewUserInfoService extends Web {
    public GetViewUserInfoService() {
        super(url);
    }

    private static final String url = "ViewUser/GetViewUserInfoVer3";

    public void getViewUserInfoService(String targetUserId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // The only request parameter is the target id, which is sent as given.
        param.put("targetUserID", targetUserId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {
                    // The entire result body becomes the bean; no inner field is selected first.
                    FansInfo info = JSON.parseObject(result, FansInfo.class);
                    listener.onResult(true, errorno, info);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }

}
