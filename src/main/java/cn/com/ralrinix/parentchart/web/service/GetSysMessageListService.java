/*
 * Loads one page of system messages and returns them as a list of MessageListInfo. Paging comes
 * only from the caller's pageIndex and pageSize.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.MessageListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetSysMessageListService extends Web {
    private static final String url = "MessageCenter/GetSysMessageListForAndroid";
    public GetSysMessageListService()
    {
        super(url);
    }

    public void getmessagelist(int pageIndex,int pageSize,final OnResultlistener listener)
    {
        query(new WebParam().put("pageIndex",pageIndex).put("pageSize",pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // The reply is an object, so its messageList field is taken as JSON text and
                    // parsed into the list. If that field is missing, getString returns null, and
                    // that null is handed to parseArray as is.
                    JSONObject jsonObject= JSON.parseObject(data);
                    String messageStr=jsonObject.getString("messageList");
                    List<MessageListInfo> messageListInfos=JSON.parseArray(messageStr,MessageListInfo.class);
                    listener.onResult(true,respCode,messageListInfos);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
