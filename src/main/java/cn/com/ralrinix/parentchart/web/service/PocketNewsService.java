/*
 * Loads pages of a news list filtered by phrase, ten items per page, and reports them through
 * OnLoadResultListener together with a flag that is true only when page 1 was requested.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.PocketNewsModel;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnLoadResultListener;

import java.util.List;

/**
 * 作用:口袋新闻的网络请求
 */

public class PocketNewsService extends Web {

    private static final String url = "Plugin/GetKouDaiNewsList";

    public PocketNewsService() {
        super(url);
    }


    //获得口袋新闻的列表模型
    //phrase         标签
    //pageIndex      页数
    //pageSize       10
    public void getListData(String phrase, int pageIndex, final OnLoadResultListener listener) {
        // isRefresh is true only for pageIndex 1; page 2 and later give false.
        final boolean isRefresh = pageIndex == 1 ? true : false;
        IWebKVParam param = new WebParam();
        param.put("phrase", phrase);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    JSONObject object = JSON.parseObject(body);
                    List<PocketNewsModel> datum = JSON.parseArray(object.getString("newsList"), PocketNewsModel.class);
                    //空数据处理
                    if (datum == null || datum.size() == 0) {
                        // A null or empty newsList is reported as failure with code -6 and a fixed
                        // message even though ret was 0. For example, page 4 returning [] gives
                        // onResult(false, false, -6, ...), so the caller sees -6 instead of the
                        // server's 0.
                        listener.onResult(false, isRefresh, -6, "没有数据了");

                    } else {

                        listener.onResult(true, isRefresh, ret, datum);
                    }
                } else {
                    listener.onResult(false, isRefresh, ret, msg);
                }
            }
        });
    }
}
