/*
 * Binds a coupon note to the current user by sending its code to order/BindCouponNote. The
 * listener receives the raw data on success or the description on failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class BindCouponNoteService  extends Web  {
    private final static String url = "order/BindCouponNote";
    public BindCouponNoteService(){
        super(url);
    }

    public void BindCouponNote(String noteCode, final OnResultlistener resultlistener){
        IWebKVParam param = new WebParam();
        param.put("noteCode", noteCode);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                // Status 0 is the only success code; every other code, including the local -1, -4
                // and 524289, goes to the failure branch.
                if (status == 0) {
                    resultlistener.onResult(true,status,data);
                }else {
                    resultlistener.onResult(false,status,des);
                }
            }
        });
    }
}
