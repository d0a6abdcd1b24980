/*
 * Fetches a school's detail from its id plus two pairs of coordinates, and returns the whole body
 * parsed as a SchoolInfo. getSchoolDetailInfo puts all five values into the request and calls the
 * inherited query. The callback parses on status 0 and reports failure with the server message
 * otherwise.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 *学校-获取学校详情信息
 */

public class GetSchoolDetailService extends Web {
    private static final String url="School/GetSchoolDetailVer6";

    public GetSchoolDetailService() {
        super(url);
    }

    /**
     * poi_gpsx/poi_gpsy and longitude/latitude are separate pairs, each sent under its own key. No
     * conversion or range check is done here, so callers must pass values in the form the request
     * expects.
     */
    public void getSchoolDetailInfo(double poi_gpsx, double poi_gpsy, String schoolId, double longitude, double latitude, final OnResultlistener listener){
        IWebKVParam param =new WebParam();
        param.put("poi_gpsx",poi_gpsx);
        param.put("poi_gpsy",poi_gpsy);
        param.put("schoolId",schoolId);
        param.put("longitude",longitude);
        param.put("latitude",latitude);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    // The whole body maps to one SchoolInfo; no field is pulled out first.
                    SchoolInfo schoolInfo=JSON.parseObject(content,SchoolInfo.class);
                    listener.onResult(true,status,schoolInfo);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
