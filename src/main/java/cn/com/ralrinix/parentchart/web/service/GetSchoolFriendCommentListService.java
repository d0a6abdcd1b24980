/*
 * Loads a page of comments for a school note from a second comment endpoint and returns them as a
 * List of CommentInfo. getFriendCommentList sends schoolNoteId, pageIndex and pageSize through the
 * inherited query. On status 0 the callback parses the "commentList" array from the body; any
 * other status reports failure with the message.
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

/**
 * 获取校友评论列表
 */

public class GetSchoolFriendCommentListService extends Web {
    /**
     * The parameters and parsing match the other school comment service; only this path differs.
     */
    private static final String url="School/GetFriendCommentListForAndroid";

    public GetSchoolFriendCommentListService() {
        super(url);
    }

    public void getFriendCommentList( String schoolNoteId, int pageIndex,int pageSize, final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("schoolNoteId", schoolNoteId);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    // Only the commentList array is read from the body; anything else is ignored.
                    String commentList=object.getString("commentList");
                    // Each element becomes a CommentInfo, and the list reaches the listener in
                    // body order.
                    List<CommentInfo> info=JSON.parseArray(commentList,CommentInfo.class);
                    listener.onResult(true,status,info);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
