/*
 * Places an order for a single course product with a delivery address through Order/OrderCourse
 * and returns the created order as an OrderInfo bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AddressInfo;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class WhriteCourseOrderService extends Web {

    public WhriteCourseOrderService() {
        super( url );
    }


    private static final String url = "Order/OrderCourse";


    public void whriteOrder(String productId, AddressInfo orderAdress, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("productId", productId);
        // The key is orderAdress exactly as written, and the AddressInfo object is handed to
        // WebParam as it is.
        param.put("orderAdress", orderAdress);



        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                // On errno 0 errdata becomes an OrderInfo; otherwise the listener gets errmsg as a
                // String.
                if (errno == 0) {

                    OrderInfo orderInfo = JSON.parseObject(errdata, OrderInfo.class);
                    listener.onResult(true, errno, orderInfo);


                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }
}
