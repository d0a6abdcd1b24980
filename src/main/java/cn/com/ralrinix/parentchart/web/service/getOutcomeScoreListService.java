/*
 * Requests one page of outcome score records; the response data must be an object whose scoreList
 * field holds the array that is parsed into SunListInfo beans. The void method named like the
 * class is a regular method, so callers create the service first and then call it with the page
 * arguments.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SunListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class getOutcomeScoreListService extends Web {
    private static final String url = "ScoreCenter/GetOutcomeScoreListForAndroid";

    public getOutcomeScoreListService()
    {
        super(url);
    }

    public void getOutcomeScoreListService(int pageIndex, int pageSize, final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String s) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(s);
                    String data = object.getString("scoreList");
                    List<SunListInfo> list = JSON.parseArray(data, SunListInfo.class);
                    listener.onResult(true, code, list);
                } else {
                    // On a nonzero code the payload is null, not msg, so only the flag and the
                    // code reach the listener.
                    listener.onResult(false, code, null);
                }
            }
        });
    }
}
