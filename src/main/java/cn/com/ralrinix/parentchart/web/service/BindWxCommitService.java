/*
 * Posts a binding request to UserAction/BindOpenId with three string fields, wxuuid, appOpenId and
 * wxNickName, and reports the outcome through the caller's listener. The inherited query sends the
 * parameters.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class BindWxCommitService extends Web {

    private static final String url = "UserAction/BindOpenId";

    public BindWxCommitService() {
        super(url);
    }

    public void bind(String wxuuid, String appOpenId, String wxNickName, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("wxuuid", wxuuid);
        param.put("appOpenId", appOpenId);
        param.put("wxNickName", wxNickName);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                // Only r == 0 counts as success and hands over the raw data string; any other
                // code, for example r = 2, calls onResult(false, 2, message).
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
