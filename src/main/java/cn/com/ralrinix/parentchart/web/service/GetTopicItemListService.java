/*
 * Loads one page of items for a topic, either articles or products. It reports them through an
 * OnLoadResultListener, which also learns whether the page was a refresh. The endpoint path given
 * to the constructor decides which kind is loaded; the two public constants name the two paths.
 * The response handler branches on that path to pick the JSON field and the bean type. Empty pages
 * are reported as failures with their own codes.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.PreferredModel;
import cn.com.ralrinix.parentchart.bean.TopicArticle;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnLoadResultListener;

import java.util.List;

public class GetTopicItemListService extends Web {
    public static final String URL_ARTICLE_LIST = "Topic/GetTopicArticleList";
    public static final String URL_PRODUCT_LIST = "Topic/GetTopicProductList";

    /**
     * Kept so that the response handler can compare it with URL_ARTICLE_LIST. Any path other than
     * that constant takes the product branch.
     */
    String url;
    public GetTopicItemListService(String url) {
        super(url);
        this.url=url;
    }

    public void getTopicList(int topicType, String topicId, String childTagName, int pageIndex, int pageSize, final OnLoadResultListener listener) {
        // Page 1 marks a refresh. For example, pageIndex 1 gives isRefresh true and pageIndex 2
        // gives false. This flag is passed on every callback, success or failure.
        final boolean isRefresh = pageIndex == 1;

        query(new WebParam()
                .put("topicType", topicType)
                .put("topicID", topicId)
                .put("childTagName", childTagName)
                .put("pageIndex", pageIndex)
                .put("pageSize", pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if (respCode == 0) {
                    List<?> list = null;
                    //请求专题文章列表
                    if (url.equals(URL_ARTICLE_LIST)) {
                        JSONObject json = JSON.parseObject(data);
                        if (json.containsKey("listArticles")) {
                            list = JSON.parseArray(json.getString("listArticles"), TopicArticle.class);
                            // Two no-data cases are kept apart. If the field is present but parses
                            // to null or an empty list, the code is -6. If the field is missing
                            // altogether, the code is -1.
                            if (list == null || list.size() == 0) {//没有东西了
                                listener.onResult(false, isRefresh, -6,"没有数据了");
                            } else {
                                listener.onResult(true, isRefresh, respCode, list);
                            }
                        } else {//没有东西了
                            listener.onResult(false, isRefresh, -1, "没有数据了");
                        }

                    } else {
                        JSONObject json = JSON.parseObject(data);
                        if (json.containsKey("productItemList")) {
                            list = JSON.parseArray(json.getString("productItemList"), PreferredModel.class);
                            if (list == null || list.size() == 0) {//没有东西了
                                listener.onResult(false, isRefresh, -6, "没有数据了");
                            } else {
                                listener.onResult(true, isRefresh, respCode, list);
                            }
                        } else {//没有东西了
                            listener.onResult(false, isRefresh, -1, "没有数据了");
                        }
                    }
                } else {
                    listener.onResult(false, isRefresh, respCode, msg);
                }
            }
        });
    }
}
