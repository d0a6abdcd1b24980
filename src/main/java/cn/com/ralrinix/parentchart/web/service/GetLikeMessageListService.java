/*
 * Fetches one page of like messages from the message center. getmessagelist sends pageIndex and
 * pageSize, and the callback reads the "messageList" array into MessageListInfo objects for the
 * listener. The parsing and item type match GetMessageListService; only the endpoint path differs.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.MessageListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetLikeMessageListService extends Web {

    private static final String url = "MessageCenter/GetLikeMessageListForAndroid";

    public GetLikeMessageListService(){
        super(url);
    }

    public void getmessagelist(final int pageIndex, final int pageSize, final OnResultlistener listener){
        IWebKVParam iWebKVParam = new WebParam();
        // Only the two paging keys are sent. GetMessageListService sends the same keys, so the
        // endpoint path alone separates the two requests.
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Success passes the parsed list and failure passes the msg string. A malformed
                // body makes parseObject throw, and the listener is never called.
                if (what == 0) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    final List<MessageListInfo> lists = JSON.parseArray( jsonObject.getString("messageList"), MessageListInfo.class);
                    listener.onResult(true, what, lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
