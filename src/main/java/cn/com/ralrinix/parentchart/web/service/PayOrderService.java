/*
 * Requests payment details for an order: getPayinfo sends the order id, an optional coupon note id
 * and the actual amount, then parses a successful reply into PayInfo.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 订单支付信息
 */

public class PayOrderService extends Web {
    private static final String url = "order/PayOrder";

    public PayOrderService() {
        super(url);
    }


    //订单支付信息
    //orderId•订单ID
     //couponNoteId•优惠券NoteID
    //acturalAmount•实际支付金额
    public void getPayinfo(String orderId, String couponNoteId, double acturalAmount, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("orderId", orderId);
        //当没有优惠券的时候，不传这个参数
        if(!couponNoteId.equals("-1")){
            // Reached for any id other than "-1". With "-1" only orderId and acturalAmount are
            // sent; with "42" all three keys are. couponNoteId must not be null, since equals is
            // called on it.
            param.put("couponNoteId", couponNoteId);
        }

        // acturalAmount is sent whether or not a coupon was given.
        param.put("acturalAmount", acturalAmount);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    PayInfo payInfo = JSON.parseObject(body, PayInfo.class);
                    listener.onResult(true, ret, payInfo);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }

}
