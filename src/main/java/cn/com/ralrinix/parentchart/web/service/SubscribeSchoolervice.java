/*
 * Changes a school's subscription through "School/SubscribeSchool": the school id and
 * subscribeState are sent. On state 0 the school field of the response is parsed into a SchoolInfo
 * returned to the listener; otherwise the server reason is returned.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SubscribeSchoolervice extends Web {
	private static final String url = "School/SubscribeSchool";
	public SubscribeSchoolervice() {
		super(url);
	}

	public void subscribeSchoolsk(String schoolId, int subscribeState, final OnResultlistener listener){
		IWebKVParam param = new WebParam();

		param.put("schoolId",schoolId);
		// subscribeState is the subscribe state sent to the server. It has nothing to do with the response
		// state checked below.
		param.put("subscribeState",subscribeState);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jsonObject = JSON.parseObject(jsonData);
					// The body wraps the school in a school field, so it is parsed twice: first as
					// a JSONObject, then that field's string as a SchoolInfo.
					SchoolInfo info = JSON.parseObject(jsonObject.getString("school"),SchoolInfo.class);
					listener.onResult(true,state,info);
				}else {
					listener.onResult(false,state,reason);
				}

			}
		});
	}
}
