/*
 * Fetches a cost description text with no request parameters and passes only that string on. On
 * status 0 the callback reads the body as a JSON object and pulls out its costDescription field,
 * ignoring any others. Any other status goes to the listener as a failure with the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSONObject;

public class GetQuestionCostDescriptionService extends Web {
    private static final String url = "question/GetQuestionCostDescription";

    public GetQuestionCostDescriptionService() {
        super(url);
    }

    public void getQuestionCostDescription(final OnResultlistener listener) {
        WebParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status == 0) {
                    JSONObject object = JSONObject.parseObject(content);
                    // If the key is absent, getString yields null, and the listener still receives
                    // true with a null result.
                    String costDescription = object.getString("costDescription");
                    listener.onResult(true, status, costDescription);
                } else {

                    listener.onResult(false, status, msg);
                }
            }
        });
    }
}
