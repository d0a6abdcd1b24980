/*
 * Fetches the home page data from IndexPageVer5/GetIndexPageVer5 with no request parameters. The
 * whole successful result is decoded into one IndexPageInfo for the listener; otherwise the error
 * text is passed.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.IndexPageInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class IndexPageService extends Web {
	public IndexPageService() {
		super(url);
	}
	private static final String url = "IndexPageVer5/GetIndexPageVer5";
	public void getInfo(final OnResultlistener listener) {
		// The parameter object stays empty because this endpoint takes no arguments.
		WebParam param = new WebParam();

		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int errorno, String errormsg, String result) {
				if (errorno == 0) {

					// The entire result body maps onto IndexPageInfo.
					IndexPageInfo info = JSON.parseObject(result, IndexPageInfo.class);
					listener.onResult(true, errorno, info);
				} else {
					listener.onResult(false, errorno, errormsg);
				}
			}
		});
	}
}
