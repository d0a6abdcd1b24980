/*
 * Fetches one page of video topic items from IndexPageVer5/GetVideoTagArticleVer5, optionally
 * narrowed to one topic. The callback decodes the result's "topicItemList" array into TopicItems
 * objects and passes them with a success flag. On a non-zero error code it passes the server
 * message instead.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TopicItems;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetVideoListService extends Web{
    public GetVideoListService() {
        super(url);
    }
    private static final String url = "IndexPageVer5/GetVideoTagArticleVer5";
    public void getVideoList(String topicId,int pageIndex,int PageSize,final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        // topicID is added only when non-null, so passing null requests items without a topic
        // filter parameter.
        if(topicId!=null)param.put("topicID",topicId);
        param.put("pageIndex",pageIndex);
        // The method parameter is spelled PageSize, but the request key is the lower-case
        // "pageSize" used by the other paging services.
        param.put("pageSize",PageSize);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // On success the listener receives a List<TopicItems>; on failure it receives the
                // errormsg String.
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    String topicItemList = object.getString("topicItemList");
                    List<TopicItems> myData = JSON.parseArray(topicItemList, TopicItems.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
