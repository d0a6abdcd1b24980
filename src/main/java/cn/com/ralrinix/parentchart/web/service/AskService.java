/*
 * Posts a question to UserAction/Ask with content, images, links, anonymity and location, and
 * optionally a school and a tag. On status 0 the reply is parsed into a QuestionListInfo for the
 * listener; otherwise the description is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class AskService extends Web {
    private final static String url = "UserAction/Ask";

    public AskService() {
        super(url);
    }

    public void Ask(List<LianjieINfo> urlStruct, String schoolID, String tagID, String content, int isanonymity
    , List<String> imglist, String location
                       , final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // tagID and schoolID are left out when null, while the other fields are put with no null
        // check.
        if (tagID!=null) {
            param.put("tagID", tagID);
        }
        if (schoolID!=null) {
            param.put("schoolID", schoolID);
        }
        param.put("urlStruct", urlStruct);
        param.put("content", content);
        // Anonymity is sent as an int, not a boolean.
        param.put("isanonymity", isanonymity);
        param.put("imglist", imglist);
        param.put("location", location);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    // The reply is bound by field name to a QuestionListInfo.
                    QuestionListInfo questionListInfo = JSON.parseObject(data,QuestionListInfo.class);
                    listener.onResult(true, status, questionListInfo);
                } else {
                    listener.onResult(false, status, des);
                }
            }
        });
    }
}
