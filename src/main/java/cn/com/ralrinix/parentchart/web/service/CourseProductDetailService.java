/*
 * Loads product details from Product/GetProductDetail for a productId and a classShowId. On r == 0
 * the response data is bound with fastjson to CourseProductinfo, and that object goes to the
 * listener. On any other code the listener gets the server message, so the type of the third
 * argument differs between success and failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CourseProductinfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class CourseProductDetailService extends Web {
    private static final String url = "Product/GetProductDetail";

    public CourseProductDetailService() {
        super(url);
    }

    public void getDetail(String productId, String classShowId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("productId", productId);
        param.put("classShowId", classShowId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    // If data is null, parseObject returns null, and the listener is told of
                    // success with a null info.
                    CourseProductinfo info = JSON.parseObject(data, CourseProductinfo.class);
                    listener.onResult(true, r, info);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
