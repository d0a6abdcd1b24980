/*
 * Requests one page of waiting questions from UserCenter/GetWaitingQuestionListForAndroid. Its
 * method has the same name and signature as the one in GetUserQuestionListService; only the
 * endpoint differs. The result's "questionList" array is decoded into QuestionListInfo objects for
 * the listener, and errors pass the message text.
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

public class GetWaitingQuestionListService extends Web {
    public GetWaitingQuestionListService() {
        super(url);
    }

    private static final String url = "UserCenter/GetWaitingQuestionListForAndroid";

    public void getUserQuestion(int pageIndex, int pageSize, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("pageIndex", pageIndex);
        // Only page index and page size are sent; the endpoint alone decides which questions count
        // as waiting.
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // On success the listener gets a List<QuestionListInfo>; on failure it gets the
                // error message String.
                if (errorno == 0) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    String questionList = jsonObject.getString("questionList");
                    List<QuestionListInfo> myData = JSONObject.parseArray(questionList, QuestionListInfo.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }

}
