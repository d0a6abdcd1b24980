/*
 * Fetches products recommended for a given product id and returns them as a List of SimpleProduct.
 * getRecomandProduct sends productId through the inherited query. On status 0 the callback takes
 * the "productList" array from the body and parses it; any other status reports failure with the
 * server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetRecomandProductService extends Web{

    private static final String url="Product/GetRecomandProduct";
    public GetRecomandProductService() {
        super(url);
    }
    public void getRecomandProduct(String productId,final OnResultlistener listener){
        IWebKVParam param =new WebParam();
        param.put("productId",productId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0){
                    JSONObject object=JSON.parseObject(content);
                    // Only the productList field is read; anything else in the body is ignored.
                    String productlist=object.getString("productList");
                    // parseArray turns the array text into SimpleProduct objects, keeping the
                    // order in which they appear in the body.
                    List<SimpleProduct> simpleProduct=JSON.parseArray(productlist,SimpleProduct.class);
                    listener.onResult(true,status,simpleProduct);
                }else {
                    listener.onResult(false,status,msg);
                }
            }
        });
    }
}
