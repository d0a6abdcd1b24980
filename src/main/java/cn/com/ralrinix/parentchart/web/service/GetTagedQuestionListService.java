/*
 * Fetches one page of questions for a school, filtered by tag, and returns them as a list of
 * SchoolQuestionListinfo. All five filter and paging values go out in one request. The response is
 * unwrapped from a questionList field before parsing.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetTagedQuestionListService extends Web {
    private static final String url = "Question/GetTagedQuestionList";
    public GetTagedQuestionListService()
    {
        super(url);
    }

    public void GetTagedQuestionList(String schoolId, String tagId,String childTagName,int pageIndex,int pageSize,final OnResultlistener listener)
    {
        // tagId and childTagName are sent as given. No defaults are applied here, so a null
        // argument goes straight into WebParam.put.
        query(new WebParam().put("schoolId",schoolId)
                .put("tagId",tagId)
                .put("childTagName",childTagName)
                .put("pageIndex",pageIndex)
                .put("pageSize",pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {

                    // The question array sits under questionList inside the data object. It is
                    // read as text and parsed a second time into typed items.
                    JSONObject jsonObject= JSON.parseObject(data);
                    String questionListStr=jsonObject.getString("questionList");
                    List<SchoolQuestionListinfo> questionListinfoList= JSON.parseArray(questionListStr,SchoolQuestionListinfo.class);
                    listener.onResult(true,respCode,questionListinfoList);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
