/*
 * Fetches brief information for one school and returns it as a SchoolInfo. The service is built
 * with a Context for the Web base class. A single request combines the school id with two
 * coordinate pairs.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获得简单学校信息
 */
public class GetSimpleSchoolDetailService extends Web {
    private static final String url = "School/GetSimpleSchoolVer6";

    public GetSimpleSchoolDetailService(Context context)
    {
        super(context,url);
    }

    public void getSchoolDetailInfo(double gpsx, double gpsy,String schoolId,double longitude,double latitude,final OnResultlistener listener)
    {
        // The poi_gpsx and poi_gpsy pair and the longitude and latitude pair are sent in the same
        // call. They come from separate arguments, and neither pair is derived from the other
        // here.
        query(new WebParam().put("poi_gpsx",gpsx)
                .put("poi_gpsy",gpsy)
                .put("schoolId",schoolId)
                .put("longitude",longitude)
                .put("latitude",latitude)
                ,new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    SchoolInfo schoolInfo=JSON.parseObject(data,SchoolInfo.class);
                    listener.onResult(true,respCode,schoolInfo);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
