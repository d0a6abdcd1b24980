/*
 * Loads one page of hot articles from the index page endpoint. getArticleInfo sends only pageIndex
 * and pageSize. The callback parses the "articleList" array of the reply into ArticleListInfo
 * items and passes them to the listener, or passes the msg string on failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ArticleListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetHotArticleService extends Web {
    private static final String url = "IndexPage/GetHotArticleList";

    public GetHotArticleService() {
        super(url);
    }


    /**
     * 获取热点文章
     * @param pageIndex
     * @param pageSize
     * @param listener
     */
    public void getArticleInfo(final int pageIndex, final int pageSize, final OnResultlistener listener) {
        // A new WebParam is built on each call, so successive calls never share parameter values.
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // A non-zero what passes the msg string instead of a list. A malformed body makes
                // parseObject throw, and the listener is never called.
                if (what == 0) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The reply is parsed once into a JSONObject. The "articleList" entry is then
                    // turned back into a string and parsed again as a typed list. Other top-level
                    // fields of the reply are not used.
                    final List<ArticleListInfo> lists =  JSON.parseArray(jsonObject.getString("articleList"), ArticleListInfo.class);
                    listener.onResult(true, what, lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
