/*
 * Fetches the detail of one scheduled course from PHPCommon/user-course-detail and returns it as a
 * UserCourseDetail bean; the constructor passes a Context to Web along with the url.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.UserCourseDetail;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class UserCourseDetailService extends Web {



    public UserCourseDetailService(Context context) {
        super(context , url);
    }


    private static final String url = "PHPCommon/user-course-detail";


    /**
     * scheduleId is sent as an int under the same key; errno 0 yields the parsed UserCourseDetail,
     * and any other code yields errmsg.
     */
    public void GetUserCourseDetail(int scheduleId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("scheduleId" , scheduleId);
        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if (errno == 0) {

                    UserCourseDetail detail = JSON.parseObject(errdata, UserCourseDetail.class);
                    listener.onResult(true, errno, detail);


                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }
}
