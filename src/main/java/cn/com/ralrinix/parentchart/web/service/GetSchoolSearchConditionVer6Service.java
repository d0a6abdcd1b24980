/*
 * Loads the search condition groups that belong to one search configuration and returns them as a
 * list. The configuration id is the only request parameter. Unlike the parameterless variant, this
 * service is built with a Context, which goes to the Web base class.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.SchoolSearchCondition;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 根据搜索配置Id,获取搜索条件
 */
public class GetSchoolSearchConditionVer6Service extends Web {
    private static final String url = "School/GetSchoolSearchConditionVer6";
    public GetSchoolSearchConditionVer6Service(Context context)
    {
        super(context,url);
    }

    public void GetSchoolSearchConditionVer6(String searchConfigId,final OnResultlistener listener)
    {
        query(new WebParam().put("searchConfigId",searchConfigId),new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // The data is an object that wraps the list. The groupList field is read out
                    // as raw JSON text and then parsed a second time into SchoolSearchCondition
                    // items.
                    JSONObject jsonObject=JSON.parseObject(data);
                    String groupList=jsonObject.getString("groupList");
                    List<SchoolSearchCondition> searchConditionList=JSON.parseArray(groupList,SchoolSearchCondition.class);
                    listener.onResult(true,respCode,searchConditionList);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
