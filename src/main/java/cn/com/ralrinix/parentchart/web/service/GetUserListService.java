/*
 * Requests one page of a user list from the UserList/GetUserListForAndroid endpoint and hands the
 * decoded users to the caller's listener. getUserList builds the key-value parameters and passes
 * them to the inherited query along with a response callback. That callback either turns the
 * "users" field of the result into UserInfo objects or forwards the server's error text.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetUserListService extends Web {
    public GetUserListService() {
        super(url);
    }

    /**
     * Relative endpoint path that the no-argument constructor hands to the superclass.
     */
    private static final String url = "UserList/GetUserListForAndroid";

    public void getUserList(String targetId, int userListType, int pageIndex, int pageSize, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // targetID is sent only when a target is given, so a null target leaves just the list type
        // and paging values in the request.
        if (targetId != null) param.put("targetID", targetId);
        param.put("userListType", userListType);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // An errorno of 0 means success, and the listener then gets true with a
                // List<UserInfo>. Any other code gives false with the error message, so callers
                // must check the flag before casting the payload.
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    String users = object.getString("users");
                    List<UserInfo> myData = JSON.parseArray(users, UserInfo.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
