/*
 * Updates the user's profile at UserCenter/ChangeUserInfo, sending only the fields the caller
 * supplies. Each nullable argument goes into the request only when non-null, so passing null
 * leaves that key out. The wrapped Integer and Double arguments are unboxed before being put. A
 * fixed isFavorSet flag is added on every call, and a successful reply is parsed into a UserInfo
 * for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ChangeUserInfoService extends Web {
    private static final String url = "UserCenter/ChangeUserInfo";

    public ChangeUserInfoService(Context context) {
        super(context, url);
    }

    public void ChangUserInfo(String UserIconUrl, String nickName, String userName, String gender,
                              String phoneNumber, Integer verifyCode, String address, String gpsx, String gpsy, String birthday,
                              String subject, String introduction, List<String> tagList,
                              String haveChild, String childBirthday, Double permanentGpsx, Double permanentGpsy, String childGrade, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // Because of these null checks, a call with only nickName set sends just nickName and
        // isFavorSet and no other key.
        if (UserIconUrl != null) {
            param.put("UserIconUrl", UserIconUrl);
        }
        if (userName != null) {
            param.put("userName", userName);
        }
        if (nickName != null) {
            param.put("nickName", nickName);
        }
        if (gender != null) {
            param.put("gender", gender);
        }
        if (phoneNumber != null) {
            param.put("phoneNumber", phoneNumber);
        }
        // verifyCode is an Integer so that null can mean absent. intValue() runs only after the
        // null check, which avoids an unboxing NullPointerException.
        if (verifyCode != null) {
            param.put("verifyCode", verifyCode.intValue());
        }
        if (address != null) {
            param.put("address", address);
        }
        if (gpsx != null) {
            param.put("gpsx", gpsx);
        }
        if (gpsy != null) {
            param.put("gpsy", gpsy);
        }
        if (birthday != null) {
            param.put("birthday", birthday);
        }
        if (subject != null) {
            param.put("subject", subject);
        }
        if (introduction != null) {
            param.put("introduction", introduction);
        }
        if (tagList != null) {
            param.put("tagList", tagList);
        }
        if (haveChild != null) {
            param.put("haveChild", haveChild);
        }
        if (childBirthday != null) {
            param.put("childBirthday", childBirthday);
        }
        // The coordinates go out under the snake_case keys permanent_gpsx and permanent_gpsy,
        // unlike the camelCase keys used for every other field.
        if (permanentGpsx != null) {
            param.put("permanent_gpsx", permanentGpsx.doubleValue());
        }
        if (permanentGpsy != null) {
            param.put("permanent_gpsy", permanentGpsy.doubleValue());
        }
        if (childGrade != null) {
            param.put("childGrade", childGrade);
        }
        // Sent on every call, whether or not permanentGpsx or permanentGpsy were given.
        param.put("isFavorSet", 1); // 表示是否更改常驻地址

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                //直接返回的UserInfo结构
                if (r == 0) {
                    // The response data is bound directly to UserInfo. The listener receives that
                    // object on success and a message string on failure.
                    UserInfo userInfo = JSON.parseObject(data, UserInfo.class);
                    listener.onResult(true, r, userInfo);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
