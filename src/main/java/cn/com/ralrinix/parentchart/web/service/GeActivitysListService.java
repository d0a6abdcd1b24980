/*
 * Fetches one page of activities and gives them to the listener as a list of ActivittiesInfo.
 * getActivitysList sends pageIndex and pageSize through the inherited query. On success the
 * callback parses the JSON body, takes out its activityList field and converts that array with
 * fastjson.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GeActivitysListService extends Web{

    private final static String url = "IndexPage/GetActivityListForAndroid";
    public GeActivitysListService() {
        super(url);
    }
    public void getActivitysList(int pagerIndex, int pageSize,final OnResultlistener listener){
        IWebKVParam para =new WebParam();
        para.put("pageIndex",pagerIndex);
        para.put("pageSize",pageSize);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The body is an object that wraps the array, so it is parsed twice: first to
                    // a JSONObject, then the activityList field's text into ActivittiesInfo
                    // elements. The resulting list is raw-typed, so callers must cast.
                    JSONObject object = JSON.parseObject(result);
                    String activityList = object.getString("activityList");
                    List list  = JSON.parseArray(activityList,ActivittiesInfo.class);
                    listener.onResult( true,code,list );
                }else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
