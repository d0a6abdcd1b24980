/*
 * Reports an ad click by sending the ad id to the UserAction/AdClick endpoint.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class AdClickService  extends Web {
    private final static String url = "UserAction/AdClick";
    public AdClickService(){
        super(url);
    }


    public void AdClick( String adId
            , final OnResultlistener resultlistener){
        IWebKVParam param = new WebParam();
        param.put("adId",adId);
        // The reply is ignored whatever its status.
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
            }
        });
    }
}
