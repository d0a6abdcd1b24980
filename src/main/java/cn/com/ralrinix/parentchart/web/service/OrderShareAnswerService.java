/*
 * Creates an order for sharing an answer: it posts questionId and parses a successful reply into
 * OrderInfo, while a failure passes the server message to the OnResultlistener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 分享答案订单
 */

public class OrderShareAnswerService extends Web {


    private static final String url = "Order/OrderShareAnswer";

    public OrderShareAnswerService() {
        super(url);
    }

    //分享答案订单
    public void OrderShareAnswer(String questionId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // questionId is the only parameter; the method name starts with a capital letter, so
        // callers must call OrderShareAnswer exactly as spelled.
        param.put("questionId", questionId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // Like OrderActivitiesService.orderActivity, but this one
                    // posts a question id to a different path.
                    OrderInfo orderInfo = JSON.parseObject(body, OrderInfo.class);
                    listener.onResult(true, ret, orderInfo);
                } else {
                    // On a non-zero ret, obj is the msg string, not an OrderInfo.
                    listener.onResult(false, ret, msg);
                }

            }
        });
    }

}
