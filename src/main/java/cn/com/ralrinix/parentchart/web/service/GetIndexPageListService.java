/*
 * Fetches one page of topic items for the index page and hands the parsed list to an
 * OnResultlistener. getIndexlist sends pageIndex and pageSize through the inherited query. The
 * callback reads the "topicItemList" array into TopicItems objects.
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

public class GetIndexPageListService extends  Web {

    private static final String url = "IndexPageVer3/GetIndexPageArticlesVer3";

    public GetIndexPageListService() {
        super(url);
    }

    /**
     * 获取话题列表
     * @param pageindex
     * @param pageSize
     * @param listener
     */
    public void getIndexlist(final int pageindex,final int pageSize, final OnResultlistener listener){
        IWebKVParam iWebKVParam = new WebParam();
        // The argument is named pageindex in lower case. It is still sent under the key
        // "pageIndex", the same key the other paged services use.
        iWebKVParam.put("pageIndex", pageindex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
               // Only what == 0 is success. Anything else gives the listener the msg string.
               if(what == 0){
                   final JSONObject jsonObject = JSON.parseObject(response);
                   // A success reply without a "topicItemList" entry gives parseArray a null
                   // string. In that case the listener can receive true together with a null list.
                   final List<TopicItems> lists =  JSON.parseArray(jsonObject.getString("topicItemList"), TopicItems.class);
                   listener.onResult(true, what, lists);
               }else{
                   listener.onResult(false, what, msg);
               }
            }
        });
    }
}
