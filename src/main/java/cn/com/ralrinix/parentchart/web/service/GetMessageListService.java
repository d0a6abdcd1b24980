/*
 * Fetches one page of review messages from the message center and passes them to an
 * OnResultlistener. getmessagelist sends pageIndex and pageSize. The callback parses the
 * "messageList" array into MessageListInfo items. The parsing matches GetLikeMessageListService;
 * only the endpoint path differs.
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

public class GetMessageListService extends Web{

    private static final String url = "MessageCenter/GetReviewMessageListForAndroid";

    public GetMessageListService() {
        super(url);
    }

    /**
     * Each call builds its own WebParam. Two requests made through one instance therefore never
     * share parameter values.
     */
    public void getmessagelist(final int pageIndex, final int pageSize, final OnResultlistener listener){
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Only what == 0 is success. Otherwise the listener receives the msg string in
                // place of the list.
                if (what == 0) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The reply is parsed twice. It is first read into a JSONObject, then the
                    // "messageList" value is turned back into a string and parsed as a typed
                    // array.
                    final List<MessageListInfo> lists = JSON.parseArray( jsonObject.getString("messageList"), MessageListInfo.class);
                    listener.onResult(true, what, lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
