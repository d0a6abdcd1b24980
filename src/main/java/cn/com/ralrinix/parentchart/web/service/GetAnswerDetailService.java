/*
 * Loads the detail of one answer and returns it as a CommentInfo bean. getAnswerDetail sends
 * userID and answerID through the inherited query. On code 0 the whole body is mapped to
 * CommentInfo; otherwise the listener gets false, the code and the message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetAnswerDetailService extends Web{

    private final static String url = "Question/GetAnswerDetail";

    public GetAnswerDetailService() {
        super(url);
    }

    public void getAnswerDetail(String userID, String answerID, final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("userID",userID);
        para.put("answerID",answerID);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // Answer details reuse the comment bean, and the body is the object itself
                    // rather than a wrapper.
                    CommentInfo commentInfo = JSON.parseObject(result,CommentInfo.class);
                    listener.onResult( true,code,commentInfo );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
