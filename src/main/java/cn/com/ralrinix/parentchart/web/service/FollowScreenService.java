/*
 * Sends a follow or unfollow request for a topic and reports the outcome to an OnResultListener.
 * The constructor gives Web its endpoint path, and followScreen fills the parameters, calls the
 * inherited query and maps the response code onto the listener's success flag.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.obravex.common.listener.OnResultListener;

public class FollowScreenService extends Web {

    private final static String url = "UserAction/FollowScenario";

    public FollowScreenService() {
        super( url);
    }

    /**
     * 添加关注和取消关注为同一接口
     * @param topicID
     * @param followed 关注状态
     * @param listener
     */
    public void followScreen(String topicID,int followed,final OnResultListener listener){
        IWebKVParam para = new WebParam();
        para.put("topicID",topicID);
        para.put("followed",followed);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                // Code 0 counts as success and passes on the raw result string. Any other code,
                // say 5, gives onResult(false, 5, msg), so the caller sees the server message
                // instead of a body.
                if (code == 0){
                    listener.onResult( true,code,result );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
