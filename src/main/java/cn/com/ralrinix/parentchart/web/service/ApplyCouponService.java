/*
 * Applies a coupon note to an order through order/ApplyCoupon. On success the listener receives
 * the updated order parsed as an OrderInfo; on failure it receives the description.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class ApplyCouponService  extends Web {
    private final static String url = "order/ApplyCoupon";
    public ApplyCouponService(){
        super(url);
    }

    public void getApplyCoupon(String orderId,String couponNoteId ,final OnResultlistener resultlistener){
        IWebKVParam param = new WebParam();
        param.put("orderId",orderId);
        param.put("couponNoteId",couponNoteId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    // The data is expected to be an order object; its fields are bound by name to
                    // OrderInfo.
                    OrderInfo orderInfo = JSON.parseObject(data,OrderInfo.class);
                    resultlistener.onResult(true,status,orderInfo);
                }else {
                    resultlistener.onResult(false,status,des);
                }
            }
        });
    }
}
