/*
 * Fetches one page of hot articles for a tag name. GetHotArticleListByTag puts tagName, pageIndex
 * and pageSize into a WebParam and calls the inherited query. On success the "listArticles" array
 * of the response is parsed into WindowArticle objects and delivered to the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.WindowArticle;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetHotArticleListByTagService extends Web {

    private static final String url = "Article/GetHotArticleListByTag";

    public GetHotArticleListByTagService(){
        super(url);
    }

    /**
     * tagName is sent as given. pageIndex and pageSize are passed straight through, with no range
     * check in this method.
     */
    public void GetHotArticleListByTag(final int pageIndex, final int pageSize, final String tagName, final OnResultlistener listener){

        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("tagName", tagName);
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                    // Only what == 0 is success. Otherwise the listener gets the msg string
                    // instead of a list.
                    if (what == 0) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // The key read here is "listArticles". GetHotArticleService reads
                        // "articleList" instead, so the two parsers cannot be swapped for each
                        // other.
                        final List<WindowArticle> lists =  JSON.parseArray(jsonObject.getString("listArticles"), WindowArticle.class);
                        listener.onResult(true, what, lists);
                    } else {
                        listener.onResult(false, what, msg);
                    }
            }
        });
    }
}
