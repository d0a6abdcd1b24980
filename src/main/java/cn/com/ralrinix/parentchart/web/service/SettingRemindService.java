/*
 * Saves a schedule reminder for one school by sending its schoolId to
 * "School/SaveSchoolScheduleWarning".
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class SettingRemindService extends Web {
	private static final String url = "School/SaveSchoolScheduleWarning";
	public SettingRemindService() {
		super(url);
	}
	public void settingRemind(String schoolId, final OnResultlistener listener){

		IWebKVParam param = new WebParam();

		param.put("schoolId",schoolId);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0){
					// On success the raw jsonData string is passed unparsed, so callers get the
					// body text and must parse it themselves; on failure they get the reason.
					listener.onResult(true,state,jsonData);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
