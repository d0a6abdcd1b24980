/*
 * Asks the server for school search conditions and returns them as a single SearchConditionInfo.
 * The Web base class gets the endpoint path once, in the constructor, and the request carries no
 * parameters.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SearchConditionInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获取搜索条件
 */
public class GetSchoolSearchConditionService extends Web {
    private static final String url = "School/GetSchoolSearchCondition";
    public GetSchoolSearchConditionService()
    {
        super(url);
    }

    public void GetSchoolSearchCondition(final OnResultlistener listener)
    {
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                // Zero is the only success code. On zero, the whole data string is parsed as one
                // object. Any other code reports failure and passes the server message as the
                // payload.
                if(respCode==0)
                {
                    SearchConditionInfo searchConditionInfo= JSON.parseObject(data,SearchConditionInfo.class);
                    listener.onResult(true,respCode,searchConditionInfo);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
