/*
 * Requests another user's score data by user id. On success the whole reply body is mapped onto a
 * FriendScoreListInfo and passed to the listener. On failure the msg string is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.FriendScoreListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSONObject;

public class GetFriendScoreService extends Web {

    private static final String url = "ScoreCenter/GetFriendScore";

    public GetFriendScoreService() {
        super(url);
    }

    public void getScore(final String targetUserId, final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        // The key is "targetUserID" with a capital ID. The id is put without a null check.
        iWebKVParam.put("targetUserID", targetUserId);
        query( iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // JSONObject.parseObject here is the static method JSONObject inherits from JSON.
                // It behaves the same as JSON.parseObject in the other services.
                if ( what == 0 ) {
                    FriendScoreListInfo friendScoreInfo = JSONObject.parseObject(response, FriendScoreListInfo.class);
                    listener.onResult(true, what, friendScoreInfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
