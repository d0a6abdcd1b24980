/*
 * Fetches the index page video articles and delivers them as one VedioArts object parsed from the
 * whole reply. getNewVideoinfo takes only a listener and sends a fixed parameter set through the
 * inherited query.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.VedioArts;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetNewVideoInfService  extends Web  {

    /**
     * The path belongs to the IndexPageVer3 group. GetIndexPageListService uses the same group for
     * its topic articles.
     */
    private static final String url = "IndexPageVer3/GetIndexPageVedioArticlesVer3";

    public GetNewVideoInfService(){
        super(url);
    }

    /**
     * 获取视频信息
     * @param listener
     */
    public void getNewVideoinfo(final OnResultlistener listener) {
        IWebKVParam iWebKVParam =  new WebParam();
        // isFavorSet is always sent as 1. No argument of this method can change it.
        iWebKVParam.put("isFavorSet", 1);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                    // On success the whole body maps to VedioArts. Otherwise the listener gets the
                    // msg string.
                    if(what == 0){
                        final VedioArts vedioArts = JSON.parseObject(response, VedioArts.class);
                        listener.onResult(true, what, vedioArts);
                    }else{
                        listener.onResult(false, what, msg);
                    }
            }
        });
    }
}
