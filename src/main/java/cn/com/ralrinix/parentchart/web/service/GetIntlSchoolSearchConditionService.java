/*
 * Loads the search filter groups for international schools, chosen by a search configuration id.
 * GetSchoolSearchConditionVer6 sends searchConfigId through the inherited query. On success it
 * turns the "groupList" array of the reply into SchoolSearchCondition objects for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolSearchCondition;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 获取国际学校搜索配置
 */
public class GetIntlSchoolSearchConditionService  extends Web {
    private static final String url = "School/GetIntlSchoolSearchCondition";

    public GetIntlSchoolSearchConditionService() {
        super(url);
    }
    public void GetSchoolSearchConditionVer6(final String searchConfigId, final OnResultlistener listener) {

        IWebKVParam iWebKVParam = new WebParam();
        // searchConfigId is the only parameter sent, and it is put without a null check.
        iWebKVParam.put("searchConfigId", searchConfigId);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                if (what == 0) {
                    // The body is first parsed into a general JSONObject so that only the
                    // "groupList" entry is given a type. Any other top-level fields of the reply
                    // are dropped.
                    final JSONObject jsonObject= JSON.parseObject(response);
                    // Groups are read from "groupList". A missing key reaches parseArray as null.
                    // On failure the listener gets the msg string instead of a list.
                    final  List<SchoolSearchCondition> lists=JSON.parseArray(jsonObject.getString("groupList"),SchoolSearchCondition.class);
                    listener.onResult(true,what,lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });


    }
}
