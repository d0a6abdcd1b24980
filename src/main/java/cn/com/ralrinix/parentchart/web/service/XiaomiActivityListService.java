/*
 * Requests one page of a target user's score activities and hands the parsed list to the caller's
 * listener; the three request params go to the inherited query, whose callback decodes the
 * response.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.scoreActivityListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class XiaomiActivityListService extends Web {
    private static final String url = "ScoreCenter/GetScoreActivityListForAndroid";

    public XiaomiActivityListService(){
        super(url);
    }

    public void getActivityList(String targetUserID, int pageIndex, int pageSize, OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("targetUserID", targetUserID);
        param.put("pageIndex",pageIndex);
        param.put("pageSize", pageSize);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(data);
                    // The array sits under the activityList key of the data object, and data is
                    // reassigned to hold that inner JSON text before it is parsed.
                    data = object.getString("activityList");
                    List<scoreActivityListInfo> list = JSON.parseArray(data, scoreActivityListInfo.class);
                    listener.onResult(true, code, list);
                }else {
                    // Any nonzero code reports false with the server message as the payload, so
                    // callers check the flag before casting it to a list.
                    listener.onResult(false, code, msg);
                }
            }
        });
    }
}
