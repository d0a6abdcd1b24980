/*
 * Calls UserCenter/UnbindWeChat with an empty parameter set and, on success, returns errdata
 * parsed as a UserInfo bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class UnbindService extends Web {

    public UnbindService() {
        super(url);
    }

    private static final String url = "UserCenter/UnbindWeChat";


    /**
     * The listener receives UserInfo when errno is 0 and the errmsg string otherwise, so the
     * payload type must be checked against the boolean first.
     */
    public void unbindService(final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    UserInfo mUserInfo = JSON.parseObject(errdata, UserInfo.class);
                    listener.onResult(true, errno, mUserInfo);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }


}
