/*
 * Fetches one page of comments for an activity and returns them as CommentInfo objects.
 * geCommentList builds the targetID, pageIndex and pageSize parameters and the inherited query
 * performs the call. On success the commentList field of the response object is parsed into a
 * list.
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

public class GetActivitiesCommentListService extends Web {

    private final static String url = "Activity/GetCommentListForAndroid";

    public GetActivitiesCommentListService(){
        super( url );
    }

    public void geCommentList(String activityId, int pagerIndex, int pageSize,final OnResultlistener listener){
        IWebKVParam para =new WebParam();
        // targetID is left out when activityId is null, so the request then carries only the
        // paging fields, for example {pageIndex: 1, pageSize: 10}.
        if (activityId!=null){
            para.put("targetID",activityId);
        }
        para.put("pageIndex",pagerIndex);
        para.put("pageSize",pageSize);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(result);
                    String commentList = object.getString("commentList");
                    // The list is raw-typed and its elements are CommentInfo, so callers cast on
                    // receipt.
                    List list  = JSON.parseArray(commentList,CommentInfo.class);
                    listener.onResult( true,code,list );
                }else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
