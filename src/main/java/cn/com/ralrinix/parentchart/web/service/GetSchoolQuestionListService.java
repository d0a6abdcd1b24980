/*
 * Loads one page of questions tied to a school and returns them as a List of QuestionListInfo.
 * getQUestionlist sends schoolId, pageIndex and pageSize through the inherited query. On status 0
 * the callback parses the "questionList" array from the body; any other status reports failure
 * with the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 *获取当前学校相关的问题列表
 */

public class GetSchoolQuestionListService extends Web {

    private static final String url="Question/GetSchoolQuestionList";
    public GetSchoolQuestionListService() {
        super(url);
    }
    /**
     * Arguments arrive as pageIndex, pageSize, schoolID, but the request keys are named, so the
     * order they are put in does not matter.
     */
    public void getQUestionlist(int pageIndex, int pageSize,String schoolID,final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        // The argument schoolID is sent under the key "schoolId", with a lowercase d.
        param.put("schoolId", schoolID);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    String questionlist=object.getString("questionList");
                    // Only the questionList array is parsed into QuestionListInfo objects; other
                    // fields in the body are not passed on.
                    List<QuestionListInfo> simple= JSON.parseArray(questionlist,QuestionListInfo.class);
                    listener.onResult(true,status,simple);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
