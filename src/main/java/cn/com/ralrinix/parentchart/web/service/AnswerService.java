/*
 * Posts an answer to a question to UserAction/Answer, including text, media URLs, link structures
 * and location. On status 0 the listener receives the raw data; otherwise it receives the
 * description.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import java.util.List;

public class AnswerService extends Web {
    private final static String url = "UserAction/Answer";

    public AnswerService() {
        super(url);
    }

    public void Answer(List<LianjieINfo> urlStruct, boolean isAsk, String questionID, String content
    , String videoUrl, String audioUrl, int audioLength, List<String> imglist, String location
                       , final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // Every field is put without a null check. The flag goes under IsAsk with a capital I,
        // while the other keys start with a lowercase letter.
        param.put("IsAsk", isAsk);
        param.put("urlStruct", urlStruct);
        param.put("questionID", questionID);
        param.put("videoUrl", videoUrl);
        param.put("audioUrl", audioUrl);
        param.put("audioLength", audioLength);
        param.put("content", content);
        param.put("imglist", imglist);
        param.put("location", location);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String des, String data) {
                // On success the data string is passed on unparsed.
                if (status == 0) {
                    listener.onResult(true,status,data);
                }else {
                    listener.onResult(false,status,des);
                }
            }
        });
    }
}
