/*
 * Fetches the user's account balance: it queries with an empty WebParam and parses a successful
 * body into MyBlanceInfo for the caller's OnResultlistener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.MyBlanceInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获得用户消费账户余额等信息
 */

public class MyBlanceInfoService extends Web {

    private static final String url = "UserCenter/GetMyBalanceInfo";

    public MyBlanceInfoService() {
        super(url);
    }

    //获得用户消费账户余额等信息
    public void getMyBlanceInfo(final OnResultlistener  listener) {
        WebParam param = new WebParam();
        // No parameters are sent, and the request handle returned by query is not kept.
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // On ret 0 the whole body maps to MyBlanceInfo; on failure the listener gets
                    // the server msg string instead.
                    MyBlanceInfo myBlanceInfo = JSON.parseObject(body, MyBlanceInfo.class);
                    listener.onResult(true, ret, myBlanceInfo);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }
}
