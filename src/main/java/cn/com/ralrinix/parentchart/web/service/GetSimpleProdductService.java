/*
 * Looks up a simplified product record by product id and returns it as a SimpleProduct object.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SimpleProduct;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetSimpleProdductService extends Web {
    private static final String url = "Product/GetSimpleProduct";
    public GetSimpleProdductService()
    {
        super(url);
    }

    public void getProcuct(String productId,final OnResultlistener listener)
    {
        query(new WebParam().put("productId",productId),new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                // Code zero parses the whole data string as SimpleProduct. Any other code reports
                // failure and passes the server message string in place of the object, so the
                // result type depends on the success flag.
                if(respCode==0)
                {
                    SimpleProduct simpleProduct= JSON.parseObject(data,SimpleProduct.class);
                    listener.onResult(true,respCode,simpleProduct);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
