/*
 * Requests the detail of one course within a product and hands the result to an OnResultlistener.
 * getCoursePackage puts courseId and productId into a new WebParam and passes it to the inherited
 * query. The anonymous OnRespListener then turns the reply into a Course or reports the failure
 * message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.Course;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetCoursePackageService extends Web {
    private static final String url = "Product/GetCourseDetail";

    public GetCoursePackageService() {
        super(url);
    }

    /**
     * Neither id is checked for null before it is put. This differs from the targetId guard in the
     * comment list services.
     */
    public void getCoursePackage(final String courseId, final String productId, final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("courseId", courseId);
        iWebKVParam.put("productId", productId);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // On success the whole response body maps to Course rather than to a nested key.
                // On failure the third argument is the msg string.
                if (what == 0) {
                    final Course course = JSON.parseObject(response, Course.class);
                    listener.onResult(true, what, course);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });
    }
}
