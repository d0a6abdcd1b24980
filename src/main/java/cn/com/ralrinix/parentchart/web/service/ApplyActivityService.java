/*
 * Submits an activity sign-up with the applicant's details to UserAction/ApplyActivity. On status
 * 0 the reply is parsed into a SingUpActivitiesResultInfo for the listener; otherwise the server's
 * description is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SingUpActivitiesResultInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class ApplyActivityService extends Web {
    private final static String url = "UserAction/ApplyActivity";

    public ApplyActivityService() {
        super(url);
    }

    public void ApplyActivity(String realName,String gender,String address,boolean isParent,String childrenBirthday,
            String activityID, String joinReason, long phoneNum,int verifyNum, String location
                       , final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("activityID", activityID);
        param.put("joinReason", joinReason);
        // The phone is put as a long because an 11-digit number exceeds the int range. It goes
        // under phoneNum rather than phone, so CustomRequestMap adds no sign.
        param.put("phoneNum", phoneNum);
        param.put("realName", realName);
        param.put("gender", gender);
        param.put("address", address);
        param.put("isParent", isParent);
        param.put("childrenBirthday", childrenBirthday);
        // A verifyNum of 0 leaves the key out; any other value, negative ones included, is sent.
        if (verifyNum != 0) {
            param.put("verifyNum", verifyNum);
        }
        param.put("location", location);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                if (status == 0) {
                    // On success the listener receives the parsed object, not the raw string.
                    SingUpActivitiesResultInfo resultInfo = JSON.parseObject(data,SingUpActivitiesResultInfo.class);
                    listener.onResult(true, status, resultInfo);
                } else {
                    listener.onResult(false, status, des);
                }
            }
        });
    }
}
