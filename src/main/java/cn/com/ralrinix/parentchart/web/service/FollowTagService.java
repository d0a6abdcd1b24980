/*
 * Sends a follow or unfollow request for a tag and relays the response to the listener. followtag
 * puts the tag id under the topicID key together with the followed state, and the inherited query
 * calls back with code, message and result.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class FollowTagService extends Web {

    private final static String url = "UserAction/FollowTag";

    public FollowTagService() {
        super( url);
    }

    /**
     * 添加关注和取消关注为同一接口
     * @param tagId
     * @param followed 关注状态
     * @param listener
     */
    public void followtag(String tagId,int followed,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("topicID",tagId);
        para.put("followed",followed);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                // Code 0 forwards the raw result string. Any other code forwards msg instead.
                if (code == 0){
                    listener.onResult( true,code,result );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
