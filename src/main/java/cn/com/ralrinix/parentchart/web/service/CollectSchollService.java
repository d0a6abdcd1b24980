/*
 * Posts a schoolId with an integer followState to school/FollowSchool. followState is forwarded
 * unchanged, with no range check. The listener receives the raw data on r == 0 and the server
 * message on any other code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CollectSchollService extends Web {
    private static final String url = "school/FollowSchool"; // 关注

    public CollectSchollService() {
        super(url);
    }

    public void collectSchool(String schoolId, int followState, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("schoolId", schoolId);
        param.put("followState", followState);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
