/*
 * Requests one page of the user's own question list from UserCenter/GetUserQuestionListForAndroid.
 * The result's "questionList" field is decoded into QuestionListInfo objects. A success flag, the
 * error code and either that list or the error text are passed to the caller's listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetUserQuestionListService extends Web {
    public GetUserQuestionListService() {
        super(url);
    }

    private static final String url = "UserCenter/GetUserQuestionListForAndroid";

    public void getUserQuestion(int pageIndex, int pageSize, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // Only paging values are sent, so the server works out whose questions to return from the
        // request itself.
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // When errorno is 0 the payload is a List<QuestionListInfo>; otherwise it is the
                // error message String.
                if (errorno == 0) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String questionList = jsonObject.getString("questionList");
                    // JSONObject inherits fastjson's static parseArray from JSON, so this call
                    // behaves the same as JSON.parseArray.
                    List<QuestionListInfo> myData = JSONObject.parseArray(questionList, QuestionListInfo.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }

}
