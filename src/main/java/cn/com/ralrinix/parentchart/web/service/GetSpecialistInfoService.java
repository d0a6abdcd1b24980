/*
 * Retrieves profile information for one specialist user and returns it as an ExpertInfo object,
 * looked up by the target user id.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetSpecialistInfoService extends Web {
    private static final String url = "ViewUser/GetSpecialistInfo";
    public GetSpecialistInfoService()
    {
        super(url);
    }

    public void getSpecilalist(String targetUserId,final OnResultlistener listener)
    {
        // The caller's targetUserId is sent under the key targetUserID. On code zero, the whole
        // data string is parsed as ExpertInfo. Otherwise the listener gets failure, with the
        // server message as its payload.
        query(new WebParam().put("targetUserID",targetUserId), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    ExpertInfo expertInfo= JSON.parseObject(data,ExpertInfo.class);
                    listener.onResult(true,respCode,expertInfo);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
