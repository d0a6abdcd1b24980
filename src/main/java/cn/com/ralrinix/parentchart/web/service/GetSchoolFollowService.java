/*
 * Gets a list of schools with a request that carries no parameters, returning SchoolInfocompare
 * objects. getFollwSchoollist sends an empty WebParam through the inherited query. On status 0 the
 * callback parses the "schoolList" array from the body; any other status reports failure with the
 * server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolInfocompare;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 *获取我关注的学校
 */

public class GetSchoolFollowService extends Web {
    private static final String url="school/GetFollowSchool";

    public GetSchoolFollowService() {
        super(url);
    }

    public void getFollwSchoollist(final OnResultlistener listener){
        WebParam param =new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    // getString returns the array as text for parseArray; other body fields are
                    // dropped.
                    String schoolList=object.getString("schoolList");
                    List<SchoolInfocompare> info=JSON.parseArray(schoolList,SchoolInfocompare.class);
                    // On success the payload is a List, and on failure it is the message String.
                    listener.onResult(true,status,info);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
