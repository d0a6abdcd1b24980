package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SearchInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class EditSearchService extends Web {
    private static final String url = "UserAction/Search";
    public EditSearchService() {
        super(url);
    }

    /**
     * The search term is sent as-is. On r == 0 the response is bound to SearchInfo and passed to
     * the listener; any other r passes the message.
     */
    public void getSearchTermList(String term, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("term", term);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    SearchInfo searchInfo = JSON.parseObject(data, SearchInfo.class);
                    listener.onResult(true, r, searchInfo);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
