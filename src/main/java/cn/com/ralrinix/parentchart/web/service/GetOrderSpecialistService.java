/*
 * Asks the server for the expert assigned to one question and hands the result to a
 * caller-supplied OnResultlistener. getInfo puts the question id into a WebParam and passes it to
 * the inherited query along with a response callback. On status 0 the callback parses the whole
 * body into an ExpertInfo; on any other status it reports failure with the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 *提问服务，按QuestionID 获取问题提供分配的专家
 */

public class GetOrderSpecialistService extends Web {
    /**
     * Endpoint path fixed for every instance; the constructor passes it to Web, and each getInfo
     * call reuses it.
     */
    private static final String url = "Order/GetOrderSpecialist";

    public GetOrderSpecialistService(){
        super(url);
    }

    /**
     *@param questionID 问题id
     *
     */
    public void getInfo(String questionID,final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("questionId",questionID);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                // The third onResult argument changes type with the outcome: an ExpertInfo on
                // success and the message String on failure, so callers must test the boolean
                // before casting.
                if (status==0) {
                    ExpertInfo expertInfo = JSON.parseObject(content, ExpertInfo.class);
                    listener.onResult(true, status, expertInfo);
                } else {
                    listener.onResult(false, status, msg);
                }
            }
        });



    }
}
