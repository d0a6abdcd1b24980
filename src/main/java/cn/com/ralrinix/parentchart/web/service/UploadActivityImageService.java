/*
 * Attaches a list of image strings to an activity by posting activityID and imgList to
 * UserAction/UploadActivityImage, then parses the reply as an OrderInfo bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class UploadActivityImageService extends Web {

    public UploadActivityImageService() {
        super(url);
    }


    private static final String url = "UserAction/UploadActivityImage";


    /**
     * imgList is put into the parameters as a List of strings, not file data, so no upload happens
     * here; on errno 0 the listener receives errdata parsed into OrderInfo, otherwise errmsg.
     */
    public void upload(String activityID, List<String> imgList, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("activityID", activityID);
        param.put("imgList", imgList);


        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    OrderInfo info = JSON.parseObject(errdata, OrderInfo.class);
                    listener.onResult(true, errno, info);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }


}
