/*
 * Asks Product/IsClassShowStart whether a product's class show has started. The callback reads the
 * boolean "IsClassShowStarted" field from the result. It passes that value with a success flag to
 * the listener, or passes the error text.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class IsClassShowStartService extends Web {

    public IsClassShowStartService() {
        super(url);

    }
    private static final String url = "Product/IsClassShowStart";
    public void isShow(String productId, final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        // productId is the only parameter and is sent as given.
        param.put("productId", productId);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    // Only this one field of the result is used; the rest of the body is ignored.
                    boolean started = object.getBoolean("IsClassShowStarted");
                    // The primitive is boxed when passed, so on success the listener's payload is
                    // a Boolean, while on failure it is the error String.
                    listener.onResult(true, errorno, started);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });

    }
}
