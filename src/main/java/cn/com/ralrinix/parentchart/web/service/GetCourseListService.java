package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CourseFile;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Fetches one page of course files for a given course and product from the
 * Product/GetCourseFileList endpoint.
 */
public class GetCourseListService extends Web {
    private static final String url = "Product/GetCourseFileList";

    public GetCourseListService() {
        super(url);
    }

    /**
     * 获取专辑信息
     * @param pageIndex
     * @param pageSize
     * @param productId
     * @param courseId
     * @param listener
     */
    public void getCourselist(final int pageIndex, final int pageSize, final String productId, final String courseId, final OnResultlistener listener) {
        IWebKVParam iWebKVParam = new WebParam();
        iWebKVParam.put("courseId", courseId);
        iWebKVParam.put("productId", productId);
        iWebKVParam.put("pageIndex", pageIndex);
        iWebKVParam.put("pageSize", pageSize);
        query(iWebKVParam, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int what, String msg, String response) {
                // Only what == 0 counts as success. Any other value hands the listener the msg
                // string instead of a list, so callers must check the boolean before casting the
                // third argument.
                if (what == 0) {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // If the "fileList" key is missing, getString returns null and that null is
                    // what reaches parseArray.
                    final List<CourseFile> lists =  JSON.parseArray(jsonObject.getString("fileList"), CourseFile.class);
                    listener.onResult(true, what, lists);
                } else {
                    listener.onResult(false, what, msg);
                }
            }
        });

    }
}
