/*
 * Sets the specialist's own price: the price string is sent as selfPrice to
 * "UserCenter/SetSpecialistSelfPrice", and the outcome is reported to an OnResultlistener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class SetSpecialistSelfPriceService extends Web {
	private static final String url = "UserCenter/SetSpecialistSelfPrice";
	public SetSpecialistSelfPriceService() {
		super(url);
	}

	public void SetSpecialistSelfPrice(String selfPrice, final OnResultlistener listener){
		IWebKVParam param = new WebParam();

		param.put("selfPrice",selfPrice);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					// The response body is not read on success; both branches forward the server
					// reason, and only the boolean and the state differ.
					listener.onResult(true,state,reason);
				}else {
					listener.onResult(false,state,reason);
				}

			}
		});
	}
}
