/*
 * Loads one page of questions filed under a tag name and returns them as a List of
 * SchoolQuestionListinfo. GetQuestionListByTag sends tagName, pageIndex and pageSize through the
 * inherited query. On status 0 the callback takes the "questionList" array from the body and
 * parses it into that list. Any other status reports failure with the message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetQuestionListByTagService extends Web{
    private static final String url="Question/GetQuestionListByTag";

    public GetQuestionListByTagService() {
        super(url);
    }

    /**
     * The tag is identified by its name string here, not by an id; the name is sent as given.
     */
    public void GetQuestionListByTag(int pageIndex, int pageSize, String tagname, final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("tagName", tagname);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    String questionlist=object.getString("questionList");
                    // Only the questionList array reaches the listener; any other fields in the
                    // body are dropped.
                    List<SchoolQuestionListinfo> simple=JSON.parseArray(questionlist,SchoolQuestionListinfo.class);
                    listener.onResult(true,status,simple);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
