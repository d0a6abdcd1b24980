package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TargetSearchInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class TargetSearchService extends Web {

    public TargetSearchService() {
        super(url);
    }

    private static final String url = "UserAction/TargetSearch";

    /**
     * targetType and term are sent as given. When errno is 0 the listener is called with
     * errdata parsed as TargetSearchInfo. A non-zero errno calls it with false, errno and null.
     */
    public void search(int targetType, String term, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("targetType", targetType);
        param.put("term", term);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    TargetSearchInfo info = JSON.parseObject(errdata, TargetSearchInfo.class);
                    listener.onResult(true, errno, info);
                } else {
                    listener.onResult(false, errno, null);
                }
            }
        });
    }
}
