/*
 * Records a share of a target through "UserAction/Share", sending the target id, share type, a
 * fixed destination and an optional unique token.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class ShareService extends Web {
	private static final String url = "UserAction/Share";
	public ShareService() {
		super(url);
	}

	public void share(String targetId, int type,String uniqueToken, final OnResultlistener listener){

		IWebKVParam param = new WebParam();

		param.put("targetID",targetId);
		param.put("shareType",type);
		// The destination is always sent as "weixin"; callers cannot choose it.
		param.put("destination","weixin");
		// A null token leaves the uniqueToken key out of the request entirely instead of sending
		// it empty.
		if(uniqueToken !=null){
			param.put("uniqueToken",uniqueToken);
		}

		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					listener.onResult(true,state,jsonData);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
