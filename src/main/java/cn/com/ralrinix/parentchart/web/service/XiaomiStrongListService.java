/*
 * Requests one page of the stranger user list and passes the users along with the page index the
 * server reports. The inherited query sends the params, and its callback parses the data JSON and
 * answers through the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.StrongListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaomiStrongListService extends Web {
    private static final String url = "ScoreCenter/GetStrangerListForAndroid";

    public XiaomiStrongListService(){
        super(url);
    }

    public void getStrongList(int pageIndex, int pageSize, OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(data);
                    String jsonData = object.getString("userList");
                    // This local shadows the pageIndex argument, so the map's index is the
                    // server's value, not the one requested. The response must include it because
                    // the Integer is unboxed into an int.
                    int pageIndex = object.getInteger("pageIndex");
                    List<StrongListInfo> list = JSON.parseArray(jsonData, StrongListInfo.class);
                    // The map has two keys: list with the StrongListInfo entries and index with
                    // the page number.
                    Map<String, Object> infoMap = new HashMap<>();
                    infoMap.put("list", list);
                    infoMap.put("index", pageIndex);
                    listener.onResult(true, code, infoMap);
                }else {
                    listener.onResult(false, code, msg);
                }
            }
        });
    }
}
