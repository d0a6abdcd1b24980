/*
 * Obtains an upload token for one file from the server and returns it as a plain string. The
 * service is built with a Context for the Web base class.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GetTokenService extends Web {
    private static final String url = "Upload/GetUploadTokenForAndroid";

    public GetTokenService(Context context)
    {
        super(context,url);
    }

    public void getUploadToken(String fileName, int fileType, final OnResultlistener listener) {
        // The file type is sent under the key type, alongside the file name. On success, only the
        // token field is taken from the data object, and the rest of the reply is dropped.
        query(new WebParam().put("fileName", fileName)
                .put("type", fileType), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if (respCode == 0) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    String token = jsonObject.getString("token");
                    listener.onResult(true, respCode, token);
                } else {
                    listener.onResult(false, respCode, msg);
                }
            }
        });
    }
}
