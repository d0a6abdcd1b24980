/*
 * Sends a target user ID to the ScoreCenter/ShareScore endpoint through the inherited query call
 * and reports only success or failure to the caller.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class SunShineService extends Web {

    public SunShineService(){
        super(url);
    }

    private static final String url = "ScoreCenter/ShareScore";

    /**
     * targetUserId goes out under the key targetUserID; errdata is never read, so the listener
     * gets errmsg as its payload on both branches.
     */
    public void sunShine(String targetUserId,final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("targetUserID", targetUserId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if(errno == 0){
                    listener.onResult(true,errno,errmsg);
                }else{
                    listener.onResult(false,errno,errmsg);
                }
            }
        });
    }
}
