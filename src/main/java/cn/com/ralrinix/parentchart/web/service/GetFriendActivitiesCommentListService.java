/*
 * Fetches one page of comments for a target from the Activity comment endpoint.
 * getFriendCommentList builds a WebParam from the target id, page index and page size, then calls
 * the inherited query. The callback parses the "commentList" array of the reply into CommentInfo
 * objects for the listener. The class matches GetFriendCommentListService except for the endpoint
 * path.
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

public class GetFriendActivitiesCommentListService extends Web {
    private static final String url = "Activity/GetFriendCommentListForAndroid";


    public GetFriendActivitiesCommentListService() {
        super(url);
    }

    public void getFriendCommentList(final String targetId, final int pageIndex, final int pageSize, final OnResultlistener listener) {

        IWebKVParam iWebKVParam = new WebParam();
        // A null targetId leaves the "targetID" key out of the request instead of sending it. The
        // key is spelled with a capital ID.
        if (targetId != null) {
            iWebKVParam.put("targetID", targetId);
        }
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Only what == 0 counts as success. Any other code hands the listener msg as its
                // third argument instead of a list.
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
