/*
 * Fetches topic content for a given topic type and ID from Topic/GetTopicVer6 and returns it as a
 * TopicInfo bean through an OnResultListener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TopicInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.obravex.common.listener.OnResultListener;

public class TopicService extends Web {

    public TopicService() {
        super(url);
    }

    private static final String url = "Topic/GetTopicVer6";

    /**
     * Values meant for the type argument of getTopicList, which sends them unchanged as topicType.
     */
    public static final int TAG_TYPE_TOPIC = 0; //话题TAG
    public static final int TAG_TYPE_SCREEN = 1; //精选TAG


    /**
     * id is sent as topicID without checks; on errno 0 the listener gets the parsed TopicInfo,
     * otherwise errmsg.
     */
    public void getTopicList(int type, String id, final OnResultListener listener) {

        IWebKVParam param = new WebParam();
        param.put("topicType", type);
        param.put("topicID", id);



        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    TopicInfo info = JSON.parseObject(errdata, TopicInfo.class);
                    listener.onResult(true, errno, info);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }


}
