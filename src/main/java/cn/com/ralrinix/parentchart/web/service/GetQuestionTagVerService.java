/*
 * Loads question tag data with no request parameters and delivers it as a QuestionTagInfo parsed
 * from the whole body on status 0. Any other status goes to the listener as a failure with the
 * server message. getQuestionTagVer only wraps the inherited query with this parsing step.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionTagInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 *获取问题标签列表
 */

public class GetQuestionTagVerService extends Web {

    private static final String url="question/GetQuestionTagVer3";

    public GetQuestionTagVerService(){
        super(url);
    }
    /**
     * Each call builds a fresh empty WebParam, and this class adds no per-call state of its own.
     */
    public void getQuestionTagVer(final OnResultlistener listener){
        WebParam param =new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if(status==0){
                    QuestionTagInfo info = JSON.parseObject(content, QuestionTagInfo.class);
                    listener.onResult(true, status, info);
                }else {
                    listener.onResult(false, status, msg);
                }


            }
        });
    }
}
