/*
 * Sends a specialist id and a question id to the order endpoint. The reply is mapped whole onto an
 * OrderInfo and passed to an OnResultlistener, or the msg string is passed when the status code is
 * not zero.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获取订单号
 */
public class GetOrderIdService extends Web {
    private static final String url = "order/OrderQuestion";

    public GetOrderIdService() {
        super(url);
    }
    public  void getOrderId(final String specialistId,final String questionId,final OnResultlistener listener){
        IWebKVParam iWebKVParam=new WebParam();
        // Both ids are Strings, put without a null check, with specialistId first. Swapping them
        // at a call site compiles, because the two arguments have the same type.
        iWebKVParam.put("specialistId",specialistId);
        iWebKVParam.put("questionId",questionId);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Success maps the body to OrderInfo. A non-zero what passes the msg string, so
                // callers must check the boolean before casting.
                if(what == 0){
                    // OrderInfo is parsed from the whole body, not from a nested key.
                    final OrderInfo orderInfo = JSON.parseObject(response, OrderInfo.class);
                    listener.onResult(true, what, orderInfo);
                }else{
                    listener.onResult(false, what, msg);
                }
            }
        });
    }

}
