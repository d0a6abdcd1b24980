/*
 * Requests one page of income score records and returns them as a List of SunListInfo taken from
 * the scoreList field of the response data. The method shares the class's name but declares a void
 * return type, so it is an ordinary method and not a second constructor.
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

public class getIncomeScoreListService extends Web {
    private static final String url = "ScoreCenter/GetIncomeScoreListForAndroid";

    public getIncomeScoreListService()
    {
        super(url);
    }

    public void getIncomeScoreListService(int pageIndex, int pageSize, OnResultlistener listener)
    {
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
                    // A failed call passes null rather than the server message, so the listener
                    // sees only the code to tell what went wrong.
                    listener.onResult(false, code, null);
                }
            }
        });
    }
}
