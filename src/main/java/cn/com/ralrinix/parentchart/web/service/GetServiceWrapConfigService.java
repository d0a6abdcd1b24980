/*
 * Requests the service wrap configuration with no parameters and returns it as a parsed
 * ServiceWrapConfig object.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetServiceWrapConfigService extends Web {
    private static final String url = "Common/GetServiceWrapConfig";
    public GetServiceWrapConfigService()
    {
        super(url);
    }

    public void getServiceWrapconfig(final OnResultlistener listener)
    {
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                // On code zero, the whole data payload maps directly onto ServiceWrapConfig. Any
                // other code reports failure and passes the message string as the result, so
                // callers must check the success flag before casting.
                if(respCode==0)
                {
                    ServiceWrapConfig serviceWrapConfig=JSON.parseObject(data,ServiceWrapConfig.class);
                    listener.onResult(true,respCode,serviceWrapConfig);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
