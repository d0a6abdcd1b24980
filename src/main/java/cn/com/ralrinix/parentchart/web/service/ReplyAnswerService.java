/*
 * Posts a reply to an answer with the text, the referenced user and a list of link structures. A
 * successful reply is parsed into AnswerDatail for the OnResultlistener; on failure the server
 * message is passed instead.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 回复答案
 */

public class ReplyAnswerService extends Web {


    private static final String url = "UserAction/ReplyAnswer";

    public ReplyAnswerService() {
        super(url);
    }


    //回复答案
    public void reply(List<LianjieINfo> urlStruct, String answerId, String refUserId,String content, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // The whole LianjieINfo list is put as one parameter value, and how it is encoded depends
        // on WebParam.
        param.put("urlStruct", urlStruct);
        // Keys use a capital ID (answerID, refUserID), while the method arguments do not.
        param.put("answerID", answerId);
        param.put("refUserID", refUserId);
        param.put("content", content);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    AnswerDatail answerDatail = JSON.parseObject(body, AnswerDatail.class);
                    listener.onResult(true, ret, answerDatail);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }
}
