/*
 * Logs a user in with phone number and verification code, optionally carrying WeChat identity
 * fields. A successful reply is parsed into UserInfo and handed to the OnResultlistener; otherwise
 * the listener gets the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 作用:手机号码登录
 */

public class PhoneLoginService extends Web {


    private static final String url = "UserCenter/PhoneLogin";

    public PhoneLoginService() {
        super(url);
    }


    //phone  是 必填 手机号码
    //verifyCode  是 必填 验证码
    //openid  否 可选 微信登录OpenID
    //unionid  否 可选 微信登录UnionID
    //userIconUrl  否 可选 登陆头像
    //gender         否 可选 性别
    //nickName       否 可选 微信登录的用户昵称

    //手机号码和验证码登录
    public void login(String phone, String verifyCode, String openid, String unionid, String userIconUrl, String gender,String nickName, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // put is called for phone and verifyCode without any null check.
        param.put("phone", phone);
        param.put("verifyCode", verifyCode);
        // Each optional field is added only when it is non-null, so an empty string is still sent.
        // For example, a plain phone login with all five optional values null sends just phone and
        // verifyCode.
        if(openid != null){
            param.put("openid", openid);
        }
        if(unionid != null){
            param.put("unionid", unionid);
        }
        if(userIconUrl != null){
            param.put("userIconUrl", userIconUrl);
        }
        if(gender != null){
            param.put("gender", gender);
        }
        if(nickName != null){
            param.put("nickName", nickName);
        }


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // The body maps straight to UserInfo; on failure obj is the msg string
                    // instead.
                    UserInfo userInfo = JSON.parseObject(body, UserInfo.class);
                    listener.onResult(true, ret, userInfo);
                } else {
                    listener.onResult(false, ret, msg);
                }
            }
        });
    }
}
