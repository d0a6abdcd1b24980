/*
 * Requests nearby users. On success the reply, mapped whole onto a NeighboringInfo, is passed to
 * an OnResultlistener; otherwise msg is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.NeighboringInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获取附近的人
 */
public class GetNeighboringService  extends Web {
    private static final String url = "IndexPage/GetNeighboring";

    public GetNeighboringService() {
        super(url);
    }
    public void getNeighboring(final OnResultlistener listener) {
        // The WebParam is left empty. getNeighboring takes no input, so every call sends the same
        // empty parameter set.
        IWebKVParam iWebKVParam =new WebParam();
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // what == 0 passes the NeighboringInfo, and any other code passes msg. The type of
                // the third argument therefore depends on the boolean.
                if (what == 0) {
                    final NeighboringInfo neighboringinfo = JSON.parseObject(response, NeighboringInfo.class);
                    listener.onResult(true, what, neighboringinfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
