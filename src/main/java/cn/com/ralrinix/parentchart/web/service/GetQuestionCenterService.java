/*
 * Loads question-center data with no request parameters and returns it as a QuestionCenterInfo.
 * getQuestionCenter sends an empty WebParam through the inherited query. The callback parses the
 * whole body on status 0 and reports failure with the server message on any other status.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionCenterInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetQuestionCenterService extends Web {
    private static final String url = "Question/GetQuestionCenter";
    public GetQuestionCenterService(){
        super(url);
    }

    /**
     * 获取问题中心信息
     */
    public void getQuestionCenter(final OnResultlistener listener){
        // An empty parameter set is still built because query takes one; nothing is added to it.
        WebParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if(status==0){
                    QuestionCenterInfo info = JSON.parseObject(content, QuestionCenterInfo.class);
                    listener.onResult(true, status, info);
                }else{
                    listener.onResult(false, status, msg);
                }
            }
        });
    }
}
