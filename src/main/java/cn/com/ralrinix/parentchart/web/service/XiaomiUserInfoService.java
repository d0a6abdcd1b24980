/*
 * Loads a target user's score center data by sending targetUserID through the inherited query and
 * decoding the full response data into one bean for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.XiaomiUserInfoAll;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class XiaomiUserInfoService extends Web {
    private static final String url = "ScoreCenter/GetUserScoreCenter";

    public XiaomiUserInfoService(){
        super(url);
    }

    public void getUserInfo(String targetUserID, OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("targetUserID",targetUserID);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String data) {
                // Success requires code 0. The whole data string maps to the bean with no inner
                // key, unlike the list requests that first pull an array out of a wrapper object.
                // Any other code returns false with msg.
                if (code == 0){
                    XiaomiUserInfoAll all = JSON.parseObject(data, XiaomiUserInfoAll.class);
                    listener.onResult(true, code, all);
                }else {
                    listener.onResult(false, code, msg);
                }
            }
        });
    }

}
