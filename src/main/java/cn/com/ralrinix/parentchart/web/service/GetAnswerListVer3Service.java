/*
 * Fetches a page of answers to one question and returns them as AnswerDatail objects. getanslist
 * sends questionID, pageIndex and pageSize. On success the callback parses the wrapper object and
 * converts its answerList field into a typed list.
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

public class GetAnswerListVer3Service extends Web{

    private final static String url = "Question/GetAnswerListVer3";

    public GetAnswerListVer3Service() {
        super(url);
    }

    public void getanslist(String questionID, int pageIndex, int pageSize, final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("questionID",questionID);
        para.put("pageIndex",pageIndex);
        para.put("pageSize",pageSize);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // Two parses are needed: first the body to a JSONObject, then the answerList
                    // field's text to an array of AnswerDatail.
                    JSONObject object = JSON.parseObject( result );
                    String answerList = object.getString( "answerList" );
                    List<AnswerDatail> list = JSON.parseArray(answerList,AnswerDatail.class);
                    listener.onResult( true,code,list );
                }else {
                    // Non-zero codes carry the server message instead of data.
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
