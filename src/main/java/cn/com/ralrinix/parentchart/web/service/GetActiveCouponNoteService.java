/*
 * Asks for the coupon note of an order and returns it as a CouponInfo. The order id, category and
 * amount are sent as parameters. On code 0 the whole body is mapped to CouponInfo; otherwise the
 * server message is passed on with the code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetActiveCouponNoteService extends Web{
    private final static String url = "order/GetActiveCouponNote";

    public GetActiveCouponNoteService() {
        super(url);
    }

    public void getActiveCouponNote(String orderId,int categoryId,double orderAmount,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("orderId",orderId);
        // The categoryId argument is sent under the key category, not categoryId.
        para.put("category",categoryId);
        para.put("orderAmount",orderAmount);
            query(para, new CustomRequest.OnRespListener() {

                @Override
                public void onResponse(int code, String msg, String result) {
                    if (code == 0) {
                        CouponInfo couponInfo = JSON.parseObject(result,CouponInfo.class);
                        listener.onResult(true, code, couponInfo);
                    } else {
                        listener.onResult(false, code, msg);
                    }
                }
            });
        }
}
