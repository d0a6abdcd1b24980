/*
 * Submits a comment to UserAction/Comment. It sends the target ID, a comment type string, the
 * text, a list of image strings and a list of LianjieINfo link structures. Both lists are put into
 * the parameters as lists, so their serialization is left to WebParam. Success hands the listener
 * the raw data, and failure hands it the message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import java.util.List;

public class CommentService extends Web {
    private static final String url = "UserAction/Comment";

    public CommentService() {
        super(url);
    }

    public void comment(List<LianjieINfo> urlStruct, String targetId,
                        String type, String content, List<String> imglist,
                        final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // Neither urlStruct nor imglist is null-checked, so the caller decides whether an absent
        // list is sent as null or as an empty list.
        param.put("urlStruct", urlStruct);
        param.put("targetID", targetId);
        param.put("commentType", type);
        param.put("content", content);
        param.put("imglist", imglist);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
