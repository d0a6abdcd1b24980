/*
 * Asks Contract/GetUserSignedContract for the signed contract of a given service type. The whole
 * successful result is decoded as one SignedContractInfo, and a failure passes the error text to
 * the same listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SignedContractInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetUserSignedContractService extends Web {
    public GetUserSignedContractService() {
        super(url);
    }

    private static final String url = "Contract/GetUserSignedContract";

    public void getUserSignedContract(int serviceType,final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // serviceType is the only request parameter and is sent as given, without a range check.
        param.put("serviceType", serviceType);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {
                    // Unlike the list services, this maps the entire result body onto the bean
                    // instead of pulling out a named field.
                    SignedContractInfo info = JSON.parseObject(result,SignedContractInfo.class);
                    listener.onResult(true, errorno, info);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
