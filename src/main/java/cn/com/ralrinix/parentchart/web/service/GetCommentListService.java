/*
 * Fetches one page of comments for an article and returns them as CommentInfo objects.
 * geCommentList assembles the targetID, pageIndex and pageSize parameters and the inherited query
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

public class GetCommentListService extends Web{

    private final static String url = "Article/GetCommentListForAndroid";

    public GetCommentListService(){
        super( url );
    }

    public void geCommentList(String articleId, int pagerIndex, int pageSize,final OnResultlistener listener){
        IWebKVParam para =new WebParam();
        // A null articleId leaves out targetID entirely, so only paging is sent, for example
        // {pageIndex: 2, pageSize: 20}.
        if (articleId!=null){
            para.put("targetID",articleId);
        }
        para.put("pageIndex",pagerIndex);
        para.put("pageSize",pageSize);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(result);
                    String commentList = object.getString("commentList");
                    // The list is raw-typed and its elements are CommentInfo, so callers cast.
                    List list  = JSON.parseArray(commentList,CommentInfo.class);
                    listener.onResult( true,code,list );
                }else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
