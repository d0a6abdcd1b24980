/*
 * Fetches one page of shared trend entries for a school and returns them as a list of DynamicInfo.
 * The school id and the paging values go out together in one request, and the reply is unwrapped
 * from its data field before parsing.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.DynamicInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 通过schoolId获取分享
 */
public class GetSharesBySchoolIDService extends Web {
    private static final String url = "School/GetSchoolTrendList";

    public GetSharesBySchoolIDService()
    {
        super(url);
    }

    public void getSharesBySchoolID(String schoolId,int pageIndex,int pageSize,final OnResultlistener listener)
    {
        // The page number is sent under the key page, while the size uses pageSize.
        query(new WebParam().put("SchoolID", schoolId).put("page", pageIndex).put("pageSize", pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // A success reply with no data still counts as success and delivers a null
                    // list. Callers must therefore handle null as well as an empty page.
                    if(data!=null) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        String sharesStr = jsonObject.getString("data");
                        List<DynamicInfo> dynamicInfoList= JSONObject.parseArray(sharesStr, DynamicInfo.class);
                        listener.onResult(true, respCode, dynamicInfoList);
                    }else
                    {
                        listener.onResult(true, respCode, null);
                    }
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
