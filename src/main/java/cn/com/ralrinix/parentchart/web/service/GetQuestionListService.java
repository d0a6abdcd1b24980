/*
 * Fetches a page of question-center questions, optionally narrowed by a tag id and an answered
 * value, along with a banner value. getQUestionlist builds the parameters, leaving tagID out
 * entirely when it is null, and sends them through the inherited query. On status 0 the callback
 * reads "questionPageBanner" as a string and parses "questionList" into QuestionListInfo objects.
 * It returns both in a map keyed by those same names; other statuses report failure with the
 * message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取问题中心 问题列表
 */

public class GetQuestionListService extends Web {

    private static final String url="Question/GetQuestionListForAndroid";

    public GetQuestionListService() {
        super(url);
    }

    /**
     *@param pageIndex 页数
     *@param tagID 标签ID
     *@param pageSize 页面大小
     *
     */
    public void getQUestionlist(String tagID, String answered, int pageIndex, int pageSize, final OnResultlistener listener){
        IWebKVParam param =new WebParam();
        // A null tagID means no tag key is sent at all. answered gets no such check and is put
        // whatever its value.
        if (tagID!=null) {
            param.put("tagID", tagID);
        }
        param.put("answered", answered);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object = JSONObject.parseObject(content);
                    // The banner is kept as raw text from getString and is not parsed into a bean;
                    // callers receive it as a String.
                    String questionPageBanner = object.getString("questionPageBanner");
                    String questionList = object.getString("questionList");
                    List<QuestionListInfo> simple=JSON.parseArray(questionList,QuestionListInfo.class);
                    // The map is typed Object because it mixes the banner String with the parsed
                    // List, so readers cast per key.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("questionPageBanner",questionPageBanner);
                    map.put("questionList",simple);
                    listener.onResult(true,status,map);
                }else {
                    listener.onResult(false,status,msg);
                }

            }
        });
    }

}
