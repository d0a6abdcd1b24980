/*
 * Fetches one question by id, with paging values, and returns the whole body as a single
 * QuestionListInfo. getQUestionDetail puts questionID, pageIndex and pageSize into the request and
 * calls the inherited query. The callback parses the entire body on status 0 or reports failure
 * with the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetQuestionService extends Web{
    private static final String url="Question/GetQuestion";

    public GetQuestionService() {
        super(url);
    }

    public void getQUestionDetail(String questionID,int pageIndex,int pageSize, final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("questionID", questionID);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    // The body is mapped straight to one object rather than read from a list
                    // field, so the result is a single QuestionListInfo even though paging values
                    // are sent.
                    QuestionListInfo questionListInfo=JSON.parseObject(content, QuestionListInfo.class);
                    listener.onResult(true,status,questionListInfo);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
