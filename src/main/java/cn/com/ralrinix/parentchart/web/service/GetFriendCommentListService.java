/*
 * Fetches one page of comments for a target from the Article comment endpoint and gives them to an
 * OnResultlistener. The method puts the optional target id and the paging values into a WebParam
 * and calls the inherited query. The callback reads the "commentList" array into CommentInfo
 * items. The request shape is the same as in GetFriendActivitiesCommentListService, sent to a
 * different path.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetFriendCommentListService extends Web {

    private static final String url = "Article/GetFriendCommentListForAndroid";

    public GetFriendCommentListService() {
        super(url);
    }

    public void getFriendCommentList(final String targetId, final int pageIndex, final int pageSize, final OnResultlistener listener) {

        IWebKVParam iWebKVParam = new WebParam();
        // When targetId is null the "targetID" key is omitted. Only the two paging keys are sent
        // then.
        if (targetId != null) {
            iWebKVParam.put("targetID", targetId);
        }
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // The body is parsed once into a JSONObject. The "commentList" value is then read
                // back as a string and parsed again as a typed array. A non-zero what passes msg
                // instead.
                if(what == 0) {
                    final JSONObject jsonObject = JSON.parseObject(response);
                    final List<CommentInfo> list = JSON.parseArray(jsonObject.getString("commentList"), CommentInfo.class);
                    listener.onResult(true, what, list);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });

    }
}
