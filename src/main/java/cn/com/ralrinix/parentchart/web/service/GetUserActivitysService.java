/*
 * Loads one page of user activities, read from the joinList field, and returns them as a list of
 * ActivittiesInfo. Paging comes only from the caller's pageIndex and pageSize.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetUserActivitysService extends Web {
    private static final String url = "UserCenter/GetUserActivityListForAndroid";
    public GetUserActivitysService()
    {
        super(url);
    }

    public void getUserActivitys(int pageIndex,int pageSize,final OnResultlistener listener)
    {
        query(new WebParam().put("pageIndex",pageIndex).put("pageSize",pageSize),new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // The data is an object that wraps the list, so joinList is taken as JSON text
                    // before it is parsed into beans. A non-zero code reports failure with the
                    // server message instead.
                    JSONObject jsonObject= JSON.parseObject(data);
                    String joinListStr=jsonObject.getString("joinList");
                    List<ActivittiesInfo> activityInfoList=JSON.parseArray(joinListStr,ActivittiesInfo.class);
                    listener.onResult(true,respCode,activityInfoList);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
