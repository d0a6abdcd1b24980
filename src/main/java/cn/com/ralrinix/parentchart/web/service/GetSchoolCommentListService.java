/*
 * Loads a page of comments for a school note and returns them as a List of CommentInfo.
 * geCommentList sends schoolNoteId, pageIndex and pageSize through the inherited query. On status
 * 0 the callback parses the "commentList" array from the body. Any other status reports failure
 * with the server message.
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
 *答案列表
 */

public class GetSchoolCommentListService extends Web{
    private static final String url="School/GetCommentListForAndroid";

    public GetSchoolCommentListService() {
        super(url);
    }

    public void geCommentList(String schoolNoteId,int pageIndex, int pageSize, final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("schoolNoteId", schoolNoteId);
        param.put("pageIndex",pageIndex);
        param.put("pageSize",pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    // The comment array is pulled out as JSON text; other fields in the body are
                    // not passed on.
                    String commentlist=object.getString("commentList");
                    // parseArray rebuilds each element as a CommentInfo, and the list goes to the
                    // listener in body order.
                    List<CommentInfo> simple=JSON.parseArray(commentlist,CommentInfo.class);
                    listener.onResult(true,status,simple);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
