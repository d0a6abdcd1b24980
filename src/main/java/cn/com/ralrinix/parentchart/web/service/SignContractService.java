/*
 * Signs a service contract of the given serviceType through "Contract/SignContract". On state 0 it
 * parses the whole body into a SignedContractInfo for the listener; any other state gives the
 * server reason instead.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SignedContractInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class SignContractService extends Web {

	private static final String url = "Contract/SignContract";
	public SignContractService() {
		super(url);
	}

	/**
	 * 签署服务合同
	 * @param serviceType 服务类型
	 * @param listener
	 */
	public void signContract(int serviceType, final OnResultlistener listener) {
		IWebKVParam param = new WebParam();
		param.put("serviceType",serviceType);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				// The success branch maps the body directly onto SignedContractInfo fields, with
				// no wrapping object as in the search services.
				if (state == 0) {
					SignedContractInfo  info = JSON.parseObject(jsonData,SignedContractInfo.class);
					listener.onResult(true,state,info);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
