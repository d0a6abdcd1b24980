/*
 * Links a WeChat identity and its profile fields to the current account through
 * UserCenter/BindWeChat. On status 0 the reply is parsed into a UserInfo for the listener;
 * otherwise the description is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class BindService  extends Web {
    private final static String url = "UserCenter/BindWeChat";
    public BindService(){
        super(url);
    }


    public void bindService(String opendid,String unionId,String userIconUrl, String gender,String nickName, final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        // The opendid argument is sent under the key openid, and unionId is sent under unionid.
        param.put("openid", opendid);
        param.put("unionid", unionId);
        param.put("userIconUrl", userIconUrl);
        param.put("gender", gender);
        param.put("nickName", nickName);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    // The listener receives the parsed UserInfo on success and the description
                    // string on failure, so it has to check the flag before casting the result.
                    UserInfo userInfo = JSON.parseObject(data,UserInfo.class);
                    listener.onResult(true,status,userInfo);
                }else {
                    listener.onResult(false,status,des);
                }
            }
        });
    }
}
