/*
 * Fetches the user's profile data and returns it as a parsed getUserInfo object. The service is
 * built with a Context for the Web base class, and the request carries a single long value.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetUserInfoService extends Web {
    private static final String url="UserCenter/GetUserInfoForAndroid";
    public GetUserInfoService(Context context)
    {
        super(context,url);
    }

    public void GetUserInfo(long missionCenterLastRequestTime,final OnResultlistener listener)
    {
        // The caller's missionCenterLastRequestTime is sent unchanged. This method neither records
        // nor updates it.
        query(new WebParam().put("missionCenterLastRequestTime",missionCenterLastRequestTime),new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    getUserInfo getUserInfo= JSON.parseObject(data,getUserInfo.class);
                    listener.onResult(true,respCode,getUserInfo);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
