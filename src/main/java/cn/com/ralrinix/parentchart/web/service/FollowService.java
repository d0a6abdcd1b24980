/*
 * Sends a follow or unfollow request for another user and passes the outcome to the listener.
 * followService sends the user id under the key refUserID together with the followed state, and
 * the inherited query calls back with code, message and result.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class FollowService extends Web {

    private final static String url = "UserAction/FollowUser";

    public FollowService() {
        super( url );
    }

    /**
     * 添加关注和取消关注为同一接口
     * @param userID
     * @param followed 关注状态
     * @param listener
     */
    public void followService(String userID,int followed,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("refUserID",userID);
        para.put("followed",followed);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                // Success (code 0) forwards the unparsed result. Otherwise the server message goes
                // out with the failing code.
                if (code == 0){
                    listener.onResult( true,code,result );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
