/*
 * Fetches a page of the user's orders filtered by orderType and turns the orderList array in the
 * reply into a list of OrderDetaiInfo for the caller.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderDetaiInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 订单列表
 */

public class OrderListService  extends Web{

    private static final String url = "UserCenter/GetMyOrderList";

    public OrderListService() {
        super(url);
    }

    //订单列表
    public void getOrderList(int pageIndex,int pageSize,int orderType, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // pageIndex and pageSize come from the caller, unlike the list services here that fix the
        // page size.
        param.put("orderType",orderType);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // The body is an object that wraps the list, so it is parsed once as a
                    // JSONObject and then the orderList member is parsed again as an array.
                    JSONObject obj = JSON.parseObject(body);
                    List<OrderDetaiInfo> orderDetaiInfos = JSON.parseArray(obj.getString("orderList"), OrderDetaiInfo.class);
                    listener.onResult(true, ret, orderDetaiInfos);
                } else {
                    listener.onResult(false, ret, msg);
                }

            }
        });
    }

}
