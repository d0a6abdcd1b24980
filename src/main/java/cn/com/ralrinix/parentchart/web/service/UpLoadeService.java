/*
 * Requests an image upload token from the endpoint handed to the Web base class, sending the file
 * name and image type as key-value parameters. The response callback pulls the token from the JSON
 * body on state 0, and otherwise forwards the server message, both through the caller's listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * 获取图片上传Token的接口
 */
public class UpLoadeService extends Web {

    /**
     * Relative endpoint path shared by every instance through the constructor.
     */
    private static final String url = "Upload/GetUploadTokenForAndroid";

    public UpLoadeService() {
        super(url);
    }

    /**
     * 获取图片上传token
     * @param filename 文件名
     * @param type 图片类型
     */

    public void getUploadToken(String filename, int type,
                               final OnResultlistener listener) {

        IWebKVParam param = new WebParam();
        param.put("fileName", filename);
        param.put("type",type);
        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int state, String msg, String body) {
                // State 0 delivers the token to the listener; any other state reports a failure
                // with the server message.
                if(state == 0) {
                    // A body without a "token" key gives a null token.
                    String token = JSON.parseObject(body).getString("token");
                    listener.onResult(true, state, token);
                } else {
                    listener.onResult(false, state, msg);
                }
            }
        });
    }
}
