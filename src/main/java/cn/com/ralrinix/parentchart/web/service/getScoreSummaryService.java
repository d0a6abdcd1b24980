/*
 * Fetches the score summary with an empty parameter set and decodes the whole response data into
 * one Sun object for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.Sun;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class getScoreSummaryService extends Web {
    private static final String url = "ScoreCenter/GetScoreSummary";

    public getScoreSummaryService()
    {
        super(url);
    }

    /**
     * Despite sharing the class name this is a method. On failure it passes null instead of the
     * server message, so callers rely on the flag and the code.
     */
    public void getScoreSummaryService(OnResultlistener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String s) {
                if (code == 0){
                    Sun sun = JSON.parseObject(s, Sun.class);
                    listener.onResult(true, code, sun);
                } else {
                    listener.onResult(false, code, null);
                }
            }
        });
    }
}
