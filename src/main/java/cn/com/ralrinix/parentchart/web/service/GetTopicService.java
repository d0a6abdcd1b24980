/*
 * Fetches a single topic by id and returns it as a parsed TopicInfo object.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TopicInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetTopicService extends Web {
    private static final String url = "Topic/GetTopic";
    public GetTopicService()
    {
        super(url);
    }

    public void getTopicInfo(String topicId,final OnResultlistener listener)
    {
        query(new WebParam().put("topicID",topicId), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                // Code zero parses the whole data string as TopicInfo.
                if(respCode==0)
                {
                    TopicInfo topicInfo=JSON.parseObject(data,TopicInfo.class);
                    listener.onResult(true,respCode,topicInfo);
                }
                else
                {
                    // Unlike the success path, failure passes null as the payload. The server
                    // message does not reach the listener, and callers see only the code.
                    listener.onResult(false,respCode,null);
                }
            }
        });
    }
}
