/*
 * Loads one page of live chat records for a class. GetLiveChatRecord sends page and classId
 * through the inherited query. On success it maps the nested "chatRecord" object of the reply onto
 * a single ChatRecord for the listener. A failure code passes msg instead.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ChatRecord;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GetLiveChatRecordService  extends Web {
    private static final String url = "Community/live-chat-record";

    public GetLiveChatRecordService(){
        super(url);
    }

    public void GetLiveChatRecord(final int classId, final int page, final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        // The paging key here is "page", not the "pageIndex" used by the other paged services. No
        // page size is sent.
        iWebKVParam.put("page", page);
        iWebKVParam.put("classId", classId);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                if (what == 0) {
                    final JSONObject jsonObject = JSON.parseObject(response);
                    // Only the "chatRecord" entry is mapped. It is re-read as a string from the
                    // parsed JSONObject and parsed a second time.
                    final ChatRecord chatInfo  = JSON.parseObject(jsonObject.getString("chatRecord"), ChatRecord.class);
                    listener.onResult(true, what, chatInfo);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }

}
