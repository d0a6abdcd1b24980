/*
 * Fetches a page of answers for a question from the GetAnswerListForAndroid endpoint and returns
 * them as AnswerDatail objects. getAnsterDetail returns a list, not a single detail. It sends
 * questionId, pageIndex and pageSize, and on success the answerList field of the response object
 * is parsed into the list.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetAnswerService extends Web {

    private final static String url = "Question/GetAnswerListForAndroid";

    public GetAnswerService() {
        super(url);
    }

    public void getAnsterDetail(String questionId, int pageIndex, int pageSize, final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("questionID",questionId);
        para.put("pageIndex",pageIndex);
        para.put("pageSize",pageSize);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The body wraps the array, so its answerList field is taken out as text and
                    // parsed a second time.
                    JSONObject object = JSON.parseObject( result );
                    String answerList = object.getString( "answerList" );
                    List<AnswerDatail> list = JSON.parseArray(answerList,AnswerDatail.class);
                    listener.onResult( true,code,list );
                }else {
                    // Any code other than 0, for example 2, gives onResult(false, 2, msg).
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
