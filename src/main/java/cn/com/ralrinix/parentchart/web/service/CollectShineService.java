/*
 * Sends a collect request to ScoreCenter/ReapScore for one score item of a target user. The
 * listener gets the raw data on r == 0 and the message otherwise.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CollectShineService extends Web {
    private static final String url = "ScoreCenter/ReapScore"; // 收取闪光

    public CollectShineService() {
        super(url);
    }

    public void collectShine(String targetUserId, String scoreId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // The keys end in an uppercase ID (targetUserID and scoreID) while the parameters end in
        // Id. Renaming a key changes what the server receives.
        param.put("targetUserID", targetUserId);
        param.put("scoreID", scoreId);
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
