/*
 * Fetches one page of the friend score list and bundles the current user's own entry with the
 * friends' entries in one map for the listener. The inherited query sends pageIndex and pageSize
 * and calls back with a code, a message and a JSON data string.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.FriendScoreListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaomiFriendService extends Web {
    private static final String url = "ScoreCenter/GetFriendScoreList";

    public XiaomiFriendService(){
        super(url);
    }

    public void getFriendList(int pageIndex, int pageSize, OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", pageSize);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String data) {
                if (code == 0){
                    JSONObject object = JSON.parseObject(data);
                    String strData = object.getString("friends");
                    String mine = object.getString("mine");
                    // Both the mine object and the friends array decode to FriendScoreListInfo, so
                    // one bean type describes the user and each friend.
                    FriendScoreListInfo friendScoreListInfo = JSONObject.
                            parseObject(mine, FriendScoreListInfo.class);
                    List<FriendScoreListInfo> list = JSONObject.parseArray(strData, FriendScoreListInfo.class);
                    // Callers read the result by key: mine holds one FriendScoreListInfo and list
                    // holds the friends. A nonzero code instead sends false and the server
                    // message.
                    Map<String, Object> map = new HashMap<>();
                    map.put("mine", friendScoreListInfo);
                    map.put("list", list);
                    listener.onResult(true, code, map);
                }else {
                    listener.onResult(false, code, msg);
                }
            }
        });
    }
}
