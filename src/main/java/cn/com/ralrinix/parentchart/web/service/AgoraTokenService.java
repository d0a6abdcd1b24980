/*
 * Asks Common/GetAgoraToken for a token for a channel. On success the listener receives the token
 * text; on failure it receives the server's description.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

public class AgoraTokenService  extends Web {
    private final static String url = "Common/GetAgoraToken";

    /**
     * The two type codes are 1 and 4, and they go to the server unchanged as agoraTokenType.
     */
    public final static int TYPE_AGORA_TOKEN_ACCESS = 0b0001;
    public final static int TYPE_AGORA_TOKEN_RTM = 0b0100;

    public AgoraTokenService(){
        super(url);
    }

    public void getAgoraToken(String channelId, int agoraTokenType, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("channelId", channelId);
        param.put("agoraTokenType", agoraTokenType);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                // On status 0, the data string is parsed as a JSON object and only its token field
                // is passed on. Any other status passes the description, such as the timeout
                // message with -4.
                if (status == 0) {
                    JSONObject json = JSON.parseObject(data);
                    String token = json.getString("token");
                    listener.onResult(true,status,token);
                }else {
                    listener.onResult(false,status,des);
                }
            }
        });
    }
}
