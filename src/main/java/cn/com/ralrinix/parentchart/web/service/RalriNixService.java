/*
 * Service built with a context and one of two endpoint paths. It can fetch the hot tag list as
 * TagInfo objects or submit an article with title, content, tags and images. Each method reports
 * success with status 0 and passes the description on failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class RalriNixService extends Web {

    /**
     * Each instance sends to the one path given at construction, and the methods do not check
     * which one it is. The caller must therefore build the service with the path that matches the
     * method it calls.
     */
    public final static String URL_ASK_TAG = "Topic/GetHotTagList";
    public final static String URL_PUBLISH_ARTICLE = "UserAction/SubmitArticle";

    public RalriNixService(Context context, String url){
        // The context's class selects the request queue that WebRequestManager keeps, so these
        // requests do not use the shared static queue.
        super(context, url);
    }

    public void getRalriNixTags(final OnResultListener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String des, String data) {
                if (code == 0){
                    JSONObject json = JSON.parseObject(data);
                    JSONArray tagArray = json == null ? null : json.getJSONArray("tagList");
                    // A null parse result or a missing tagList gives an empty list instead of
                    // null, so the listener always gets a list on success.
                    List<TagInfo> results = tagArray == null ? new ArrayList<TagInfo>() : JSONArray.parseArray(tagArray.toJSONString(), TagInfo.class);
                    listener.onResult(true, code, results);
                }else {
                    listener.onResult(false, code, des);
                }
            }
        });
    }

    public void publishArticle(String title, String content, List<String> tagList, List<String> imagList, final OnResultListener listener){
        IWebKVParam param = new WebParam();
        param.put("title",title);
        param.put("content",content);
        param.put("tagList",tagList);
        // The image list goes under imglist, the same key that AskService and AnswerService use.
        param.put("imglist",imagList);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    listener.onResult(true,status,data);
                }else {
                    listener.onResult(false,status,des);
                }
            }
        });
    }

}
