/*
 * Activates an order: orderActivity posts joinId to the activation path and, on ret 0, parses the
 * body into OrderInfo for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 激活订单
 */

public class OrderActivitiesService extends Web {


    /**
     * Fixed path, so every instance targets this endpoint.
     */
    private static final String url = "Order/OrderActivity";

    public OrderActivitiesService() {
        super(url);
    }

    //激活订单
    public void orderActivity(String joinId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("joinId", joinId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // Success gives an OrderInfo object and failure gives the server msg string,
                    // so listeners branch on isSuccess before casting obj.
                    OrderInfo orderInfo = JSON.parseObject(body, OrderInfo.class);
                    listener.onResult(true, ret, orderInfo);
                } else {
                    listener.onResult(false, ret, msg);
                }

            }
        });
    }

}
