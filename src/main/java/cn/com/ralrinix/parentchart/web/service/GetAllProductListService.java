/*
 * Fetches one page of products of a given type and returns them as SimpleProduct objects.
 * getProductList sends productType, pageIndex and pageSize. On code 0 the callback parses the
 * response object, takes out its productList field and converts it to a typed list; otherwise it
 * forwards the server message.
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

public class GetAllProductListService extends Web{

    private final static String url = "Product/GetProductList";

    public GetAllProductListService() {
        super(url);
    }


    public void getProductList( int productType, int pageIndex, int pageSize, final OnResultlistener listener) {
        IWebKVParam para = new WebParam();
        para.put("productType",productType);
        para.put("pageIndex",pageIndex);
        para.put("pageSize",pageSize);
        query( para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0) {

                    // The list sits inside a wrapper object, so the body is parsed to a JSONObject
                    // first and then the productList field's text is parsed again as an array.
                    JSONObject object = JSON.parseObject( result );
                    String productList = object.getString( "productList" );
                    List<SimpleProduct> list = JSON.parseArray(productList,SimpleProduct.class);
                    listener.onResult( true, code, list);
                } else {
                    listener.onResult( false, code, msg);
                }
            }
        } );
    }
}
