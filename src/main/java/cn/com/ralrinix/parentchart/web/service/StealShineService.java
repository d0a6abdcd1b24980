/*
 * Sends a target user id and a score id to "ScoreCenter/StealScoreForAndroid" and reports the
 * numeric score read from the success body.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSONObject;

public class StealShineService extends Web {
	private static final String url = "ScoreCenter/StealScoreForAndroid";
	public StealShineService() {
		super(url);
	}

	public void StealShine(String targetUserID,String scoreID,final OnResultlistener listener){
		IWebKVParam param = new WebParam();
		param.put("targetUserID",targetUserID);
		param.put("scoreID",scoreID);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jo = JSONObject.parseObject(jsonData);
					// The score field is read as a double and passed boxed as the listener's data;
					// on failure the data is the reason string instead.
					double score = jo.getDouble("score");
					listener.onResult(true,state,score);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
