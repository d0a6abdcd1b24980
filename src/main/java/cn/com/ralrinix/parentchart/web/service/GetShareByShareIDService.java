/*
 * Fetches the details of one shared note by its id. The caller's shareId is sent under the
 * parameter name NoteID, and the reply is unwrapped and parsed into a NotesInfo before it reaches
 * the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.NotesInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 通过shareId获取分享详细
 */
public class GetShareByShareIDService extends Web {
    private static final String url = "School/GetSchoolNote";

    public GetShareByShareIDService()
    {
        super(url);
    }

    public void getShareByShareID(String shareId,final OnResultlistener listener)
    {
        query(new WebParam().put("NoteID", shareId), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // The note sits inside a note field of the data object. That field is read
                    // back as JSON text and parsed a second time into NotesInfo.
                    JSONObject jsonObject=JSON.parseObject(data);
                    String tempData=jsonObject.getString("note");
                    NotesInfo notesInfo=JSON.parseObject(tempData,NotesInfo.class);
                    listener.onResult(true,respCode,notesInfo);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
