/*
 * Sends a like action to UserAction/Like for a target id and like type, with a liked flag. The raw
 * result string goes back to the listener on success and the error message on failure; nothing is
 * decoded.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class LikeService extends Web {
    public LikeService() {
        super(url);
    }

    private static final String url = "UserAction/Like";

    public void likeService(String targetId, int likeType, int liked, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("targetID", targetId);
        param.put("likeType", likeType);
        // liked is an int rather than a boolean, so the caller passes the numeric value the server
        // expects.
        param.put("liked", liked);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {

                    // The result body is forwarded unparsed, so listeners get a raw String in both
                    // branches.
                    listener.onResult(true, errorno, result);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
