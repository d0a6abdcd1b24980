/*
 * Retrieves a list of experts matched by school and tag, returned as ExpertInfo objects.
 * getRandomMatchSpecialist adds tagId and schoolID each only when non-null, so either or both may
 * be left out of the request. On status 0 the callback parses the "userList" array from the body;
 * other statuses report failure with the message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 *获取与输入知识面相关的老师列表
 */

public class GetRandomMatchSpecialistService extends Web {
    private static final String url="question/GetRandomMatchSpecialist";

    public GetRandomMatchSpecialistService() {
        super(url);
    }

    public void getRandomMatchSpecialist(String schoolID, String tagId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // If both arguments are null, the request goes out with no parameters at all.
        if (tagId!=null) {
            param.put("tagId", tagId);
        }
        if (schoolID!=null) {
            param.put("schoolID", schoolID);
        }
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    String userlist=object.getString("userList");
                    // getString yields the array as text, and parseArray rebuilds it as ExpertInfo
                    // objects in the order they appear in the body.
                    List<ExpertInfo> info=JSON.parseArray(userlist,ExpertInfo.class);
                    listener.onResult(true,status,info);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
