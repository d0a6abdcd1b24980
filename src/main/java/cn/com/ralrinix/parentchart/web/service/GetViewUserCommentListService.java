/*
 * Loads one page of a viewed user's comments from ViewUser/GetViewUserCommentListVer3. The
 * result's "commentList" array is decoded into ThinkListInfo beans, not the CommentInfo type used
 * for specialist comments. The decoded list or the error text goes to the caller's listener
 * together with the error code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ThinkListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetViewUserCommentListService extends Web {
    public GetViewUserCommentListService() {
        super(url);
    }

    private static final String url = "ViewUser/GetViewUserCommentListVer3";

    public void getViewUserCommentListService(String targetUserId, int pageIndex, int pageSize, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // The target user id is always sent, together with the page index and page size.
        param.put("targetUserID", targetUserId);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // Success (errorno 0) delivers a List<ThinkListInfo>; any other code delivers the
                // errormsg String with a false flag.
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    String commentList = object.getString("commentList");
                    // Even though the JSON key is "commentList", the elements map onto
                    // ThinkListInfo.
                    List<ThinkListInfo> myData = JSON.parseArray(commentList, ThinkListInfo.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
