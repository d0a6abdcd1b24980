/*
 * Gets bonus coupon data selected by two integers, bonusType and category, and returns it as a
 * ReWardCouponInfo. Unlike the other services here, it passes an Android Context to the Web
 * constructor along with the path. getRewardCouponList sends both integers through the inherited
 * query. The callback parses the whole body on status 0 or reports failure with the message.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.ReWardCouponInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetRewardCouponListService extends Web {
    private static final String url="Coupon/GetBonusCoupon";

    /**
     * The context goes straight to Web's two-argument constructor; this class keeps no reference
     * to it.
     */
    public GetRewardCouponListService(Context context) {
        super(context,url);
    }
    public void getRewardCouponList(int bonusType,int category,final OnResultlistener listener){
        IWebKVParam param =new WebParam();
        param.put("bonusType",bonusType);
        // Both integers are sent unchanged; no range check is made here.
        param.put("category",category);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    ReWardCouponInfo info=JSON.parseObject(content,ReWardCouponInfo.class);
                    listener.onResult(true,status,info);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
