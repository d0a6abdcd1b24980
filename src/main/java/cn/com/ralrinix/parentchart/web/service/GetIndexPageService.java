/*
 * Requests the home page data in one call and delivers it as a single IndexPageInfo. getInfo sends
 * a phrase and two last-request timestamps, for the product center and the mission center, through
 * the inherited query. The callback maps the whole reply body onto IndexPageInfo. Unlike the other
 * services here, the constructor takes an Android Context and forwards it to Web together with the
 * path.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.IndexPageInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetIndexPageService  extends  Web{
    private static final String url = "IndexPageVer6/GetIndexPageVer8";

    /**
     * The Context goes straight to the Web constructor. This class keeps no field of its own for
     * it.
     */
    public GetIndexPageService(final Context context) {
        super(context, url);
    }


    /**
     * 获取首页
     * @param phrase
     * @param productCenterLastRequestTime
     * @param missionCenterLastRequestTime
     * @param listener
     */
    public void getInfo(final String phrase,final long productCenterLastRequestTime,final Long missionCenterLastRequestTime, final OnResultlistener listener)  {

        IWebKVParam iWebKVParam = new WebParam();
        // missionCenterLastRequestTime is a boxed Long and is unboxed here. Passing null throws a
        // NullPointerException before query is reached. productCenterLastRequestTime is a
        // primitive long, so it cannot be null.
        iWebKVParam.put("missionCenterLastRequestTime", missionCenterLastRequestTime.longValue());
        iWebKVParam.put("phrase", phrase);
        iWebKVParam.put("productCenterLastRequestTime", productCenterLastRequestTime);
        query(iWebKVParam, new CustomRequest.OnRespListener(){
            @Override
            public void onResponse(int what, String msg, String response) {
                if (what == 0) {
                    // On success the whole body maps to IndexPageInfo. On failure the msg string
                    // is passed instead.
                    final IndexPageInfo indexPageInfo = JSON.parseObject(response, IndexPageInfo.class);
                    listener.onResult(true, what, indexPageInfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });

    }
}
