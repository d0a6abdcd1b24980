/*
 * Loads the detail of one comment, paged by pageIndex, and returns it as a CommentInfo. The
 * constructor gives Web an Android Context along with the path. getCommentDetail sends the comment
 * id as targetID together with the page index but no page size, and on code 0 the whole body is
 * mapped to the bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetCommentDetailService extends Web{

    private final static String url = "Article/GetCommentDetail";

    public GetCommentDetailService(Context context){
        super(context, url );
    }


    public void getCommentDetail(String commentId, int pagerIndex,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("targetID",commentId);
        para.put("pageIndex",pagerIndex);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    CommentInfo commentInfo = JSON.parseObject(result,CommentInfo.class);

                    listener.onResult( true,code,commentInfo );
                }else {
                    // On failure the listener receives the server message rather than a bean.
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
