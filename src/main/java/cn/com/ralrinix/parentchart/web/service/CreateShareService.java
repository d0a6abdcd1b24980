/*
 * Publishes a note to UserAction/SubmitNote from a school ID, title, content, anonymity flag,
 * location and image list. The parameter keys are capitalized (SchoolID, Title, Content,
 * IsAnonymity, NoteImages) except location, and each key must match what the server reads. On
 * success the reply is bound to NotesInfo and handed to the listener; otherwise the listener gets
 * the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.NotesInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CreateShareService extends Web {
    private static final String url = "UserAction/SubmitNote";

    public CreateShareService() {
        super(url);
    }

    public void createShare(String schoolId, String title, String content,
                            int anonymity, String location, List<String> imglist, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("SchoolID", schoolId);
        param.put("Title", title);
        param.put("Content", content);
        // anonymity is an int sent as given under IsAnonymity, with no conversion to a boolean
        // here.
        param.put("IsAnonymity", anonymity);
        param.put("location", location);
        param.put("NoteImages", imglist);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    // A null data string makes parseObject return null, so the listener would
                    // report success with a null NotesInfo.
                    NotesInfo notesInfo = JSON.parseObject(data, NotesInfo.class);
                    listener.onResult(true, r, notesInfo);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
