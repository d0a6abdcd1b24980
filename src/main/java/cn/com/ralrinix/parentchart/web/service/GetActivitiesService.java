/*
 * Retrieves the details of a single activity and returns them as an ActivittiesInfo.
 * getActivitiesInfo sends activityID and joinId through the inherited query. Code 0 maps the whole
 * body onto the bean, and any other code returns the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetActivitiesService extends Web {

    private final static String url = "Activity/GetActivity";

    public GetActivitiesService(){
        super( url );
    }

    public void getActivitiesInfo(String joinId,String activityID,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("activityID",activityID);
        para.put("joinId",joinId);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The body is the activity object itself, not a wrapper, so it is mapped
                    // directly without taking out a field.
                    ActivittiesInfo activittiesInfo = JSON.parseObject(result, ActivittiesInfo.class);
                    listener.onResult( true,code,activittiesInfo );
                }else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
