/*
 * Fetches the product that matches a product id and a list of chosen variation conditions, and
 * delivers it as a SimpleProduct. getProductService puts both values into a WebParam and sends
 * them through the inherited query. The callback parses the whole body into SimpleProduct on
 * status 0 and otherwise passes the status and the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.bean.VariationItem;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 产品类型
 */

public class GetProductTypeService extends Web{

    private static final String url="Product/GetSelectProduct";
    public GetProductTypeService() {
        super(url);
    }

    public void getProductService(String productId, List<VariationItem> VariationItems, final OnResultlistener listener){
        IWebKVParam param =new WebParam();
        param.put("productId",productId);
        // The list object itself is stored as the parameter value; WebParam and query decide how
        // it is encoded in the request, not this method.
        param.put("conditionList",VariationItems);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    SimpleProduct simpleProduct=JSON.parseObject(content,SimpleProduct.class);
                    // On success the listener gets one SimpleProduct, not a list, even though
                    // several conditions may be sent.
                    listener.onResult(true,status,simpleProduct);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
