/*
 * Fetches the detail of one question by id and returns it as a QuestionDetail. getQuestionDetail
 * sends questionID alone through the inherited query. The callback parses the whole body into
 * QuestionDetail on status 0; otherwise it passes failure with the status and the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionDetail;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 问题详情3.0版本
 */

public class GetQuestionVer3Service extends Web {
    private static final String url="Question/GetQuestionVer3";

    public GetQuestionVer3Service() {
        super(url);
    }

    public void getQuestionDetail(String questionID, final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("questionID", questionID);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    // The success payload is a QuestionDetail, while the failure payload is the
                    // message String, so the boolean must be checked before casting.
                    QuestionDetail detail=JSON.parseObject(content,QuestionDetail.class);
                    listener.onResult(true,status,detail);
                }else {
                    listener.onResult(false,status,msg);
                }

            }
        });

    }
}
