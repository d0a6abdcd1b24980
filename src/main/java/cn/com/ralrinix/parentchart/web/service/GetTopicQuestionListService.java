/*
 * Fetches one page of questions attached to a topic and returns them as a list of
 * QuestionListInfo. The topic id is sent as topicID, together with the paging values.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetTopicQuestionListService extends Web {
    private static final String url = "Topic/GetQuestionListForAndroid";
    public GetTopicQuestionListService()
    {
        super(url);
    }


    public void getTopicQuestionList(String topicId,int pageIndex,int pageSize,final OnResultlistener listener)
    {
        query(new WebParam().put("topicID",topicId)
                .put("pageIndex",pageIndex)
                .put("pageSize",pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // The list is nested under questionList in the data object. That field is read
                    // as JSON text and then parsed into typed items. Any non-zero code reports
                    // failure with the message.
                    JSONObject jsonObject= JSON.parseObject(data);
                    String questionListStr=jsonObject.getString("questionList");
                    List<QuestionListInfo> questionListInfoList= JSON.parseArray(questionListStr,QuestionListInfo.class);
                    listener.onResult(true,respCode,questionListInfoList);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
