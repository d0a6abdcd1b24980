/*
 * Requests the user's coupon records for a given status and page. It delivers them as one
 * CouponInfo parsed from the whole reply. getMycouponlist puts pageIndex, pageSize and
 * couponStatus into a WebParam and calls the inherited query. The callback uses the status code to
 * choose between the parsed object and the msg string.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CouponInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetMyCouponNoteListService extends Web {
    private static final String url = "UserCenter/GetMyCouponNoteList";


    public GetMyCouponNoteListService() {
        super(url);
    }

    public void getMycouponlist(final int pageIndex, final int pageSize, final int couponStatus, final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        // couponStatus is sent as an int with no check in this method. This class does not define
        // what its values mean.
        iWebKVParam.put("couponStatus", couponStatus);

        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                if (what == 0) {
                    // Unlike the paged list services, the whole body maps to one CouponInfo rather
                    // than to a list under a key. Failure passes the msg string.
                    final CouponInfo couponInfo = JSON.parseObject(response, CouponInfo.class);
                    listener.onResult(true, what, couponInfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
