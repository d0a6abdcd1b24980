/*
 * Posts a school ID and a list of image URL strings to School/UploadSchoolImage and passes the raw
 * reply back.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import java.util.List;

//上传图片
public class UploadPictureService extends Web {

    public UploadPictureService() {
        super(url);
    }

    private static final String url = "School/UploadSchoolImage";


    /**
     * Nothing is parsed: on errno 0 the listener receives errdata as an unparsed string, otherwise
     * errmsg, so both payloads are Strings.
     */
    public void uploadpicture(String schoolId, List<String> imageUrlList, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("schoolId", schoolId);
        param.put("imageUrlList", imageUrlList);


        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {
                    listener.onResult(true, errno, errdata);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }


}
