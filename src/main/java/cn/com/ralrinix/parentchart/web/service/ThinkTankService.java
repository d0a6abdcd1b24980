/*
 * Requests the think-tank member list with an empty parameter set and delivers errdata parsed as a
 * Users bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.Users;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class ThinkTankService extends Web {

    public ThinkTankService() {
        super(url);
    }


    private static final String url = "Common/GetThinkTankMemberListForAndroid";


    public void getThinkTankList(final OnResultlistener listener) {
        IWebKVParam param = new WebParam();

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                // The payload type depends on the branch: a Users object on errno 0, the errmsg
                // string otherwise; the boolean tells the listener which one it got.
                if (errno == 0) {
                    Users ps = JSON.parseObject(errdata, Users.class);
                    listener.onResult(true, errno, ps);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }
}
