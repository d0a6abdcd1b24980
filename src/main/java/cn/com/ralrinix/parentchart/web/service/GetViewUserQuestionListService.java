/*
 * Requests one page of a viewed user's questions from ViewUser/GetViewUserQuestionListVer3,
 * filtered by a list type. The callback decodes the result's "questionList" array into
 * QuestionListInfo objects, the same bean type the user's own question lists use. The error path
 * forwards the server message.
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

public class GetViewUserQuestionListService extends Web {
    public GetViewUserQuestionListService() {
        super(url);
    }

    private static final String url = "ViewUser/GetViewUserQuestionListVer3";

    /**
     * The argument order is pageIndex, pageSize, listType, which differs from the order the keys
     * are added below; callers must follow the signature.
     */
    public void getViewUserQuestionListService(String targetUserId, int pageIndex, int pageSize, int listType, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("targetUserID", targetUserId);
        param.put("listType", listType);
        param.put("pageIndex", pageIndex);
        // The page size goes out under the key "PageSize"; the key text is exactly what the
        // request carries.
        param.put("PageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // errorno 0 yields true plus a List<QuestionListInfo>; otherwise false plus the
                // error String.
                if(errorno == 0){
                    JSONObject jsonObject = JSON.parseObject(result);
                    String questionList = jsonObject.getString("questionList");
                    List<QuestionListInfo> myData = JSONObject.parseArray(questionList, QuestionListInfo.class);
                    listener.onResult(true,errorno,myData);
                }else {
                    listener.onResult(false,errorno,errormsg);
                }
            }
        });
    }

}
