/*
 * Asks UserCenter/BecameWelfareMember to make the current user a welfare member. The listener
 * receives the raw data on success or the description on failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class BecameWelfareMemberService extends Web {
    private final static String url = "UserCenter/BecameWelfareMember";

    public BecameWelfareMemberService(){
        super(url);
    }

    public void becameWelfareMemberService(final OnResultlistener listener) {
        // The parameter map starts empty, so the body holds only the session, client and timestamp
        // fields that CustomRequestMap adds.
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    listener.onResult(true, status, data);
                } else {
                    listener.onResult(false, status, des);
                }
            }
        });
    }
}
