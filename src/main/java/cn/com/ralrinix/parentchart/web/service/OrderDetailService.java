/*
 * Loads one order's details: getOrderDetail posts orderId and, when ret is 0, parses the body into
 * OrderDetaiInfo for the OnResultlistener; otherwise the listener receives the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderDetaiInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获取订单详情
 */

public class OrderDetailService extends Web {

    private static final String url = "Order/GetSimpleOrder";

    public OrderDetailService() {
        super(url);
    }

    //获取订单详情
    public void getOrderDetail(String orderId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // orderId is sent as given, with no check for null or empty.
        param.put("orderId", orderId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // OrderListService uses the same OrderDetaiInfo type for each entry of its
                    // list, so changes to that type affect both services.
                    OrderDetaiInfo orderDetaiInfo = JSON.parseObject(body, OrderDetaiInfo.class);
                    listener.onResult(true, ret, orderDetaiInfo);
                } else {
                    listener.onResult(false, ret, msg);
                }

            }
        });
    }

}
