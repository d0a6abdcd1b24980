package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AddressInfo;
import cn.com.ralrinix.parentchart.bean.CommitProductId;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

//提交订单并生成订单
public class WhriteOrderService extends Web {

    public WhriteOrderService() {
        super(url);
    }

    private static final String url = "Order/OrderProducts";


    /**
     * Places an order for several products with a remark and an address. category is sent
     * under the key category. Success parses errdata into OrderInfo. Failure passes errmsg to the
     * listener as a String.
     */
    public void whriteOrder(String orderRemark, List<CommitProductId> products, int category, AddressInfo orderAdress, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        param.put("orderRemark", orderRemark);
        param.put("products", products);
        param.put("category", category);
        param.put("orderAdress", orderAdress);


        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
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
