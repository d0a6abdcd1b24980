/*
 * Fetches the detail of one international school and returns it as a SchoolInfo.
 * getSchoolDetailInfo sends the school id together with two coordinate pairs, poi_gpsx/poi_gpsy
 * and longitude/latitude, through the inherited query. The callback maps the full response onto
 * SchoolInfo, or passes the msg string on failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetIntSchoolDetailService  extends Web{
    private static final String url ="School/GetIntlSchoolDetail";

    public GetIntSchoolDetailService() {
        super(url);
    }

    /**
     * The argument order is: the poi pair first, then schoolId, then longitude and latitude. All
     * four coordinates are doubles, so swapping the pairs at a call site compiles without any
     * error. Each coordinate is put under its own key.
     */
    public void getSchoolDetailInfo(final double poi_gpsx,final double poi_gpsy,final String schoolId,
                                    final double longitude,final double latitude,final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("poi_gpsx", poi_gpsx);
        iWebKVParam.put("poi_gpsy", poi_gpsy);
        iWebKVParam.put("schoolId", schoolId);
        iWebKVParam.put("longitude", longitude);
        iWebKVParam.put("latitude", latitude);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Success maps the full body to SchoolInfo. Any non-zero what hands over the msg
                // string.
                if (what == 0) {
                    SchoolInfo schoolInfo = JSON.parseObject(response, SchoolInfo.class);
                    listener.onResult(true, what, schoolInfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
