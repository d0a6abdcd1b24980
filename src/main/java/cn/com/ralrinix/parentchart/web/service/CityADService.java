/*
 * Loads the home-page navigation banner data from IndexPageVer6/GetIndexPageNavigation, sending no
 * parameters. On success the reply is parsed as a JSON object. Its navigation member is then
 * re-serialized and bound to BannersInfo, which is what the listener receives.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

public class CityADService extends Web {
    private static final String url = "IndexPageVer6/GetIndexPageNavigation"; // 获取首页Banner

    public CityADService(Context context) {
        super(context, url);
    }

    public void getCityAD(final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    JSONObject obj = JSON.parseObject(data);
                    // The round trip through toJSONString is how the nested object becomes a typed
                    // bean. If navigation is absent, getJSONObject returns null and the
                    // toJSONString call throws a NullPointerException.
                    BannersInfo adInfo = JSONObject.parseObject(obj.getJSONObject("navigation").toJSONString(), BannersInfo.class);
                    listener.onResult(true, r, adInfo);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
