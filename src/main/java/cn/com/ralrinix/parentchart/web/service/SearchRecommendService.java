/*
 * Fetches recommended users from "Search/GetRecommandUser" with an empty parameter set and passes
 * the users field, parsed into a List of UserInfo, to an OnResultListener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

public class SearchRecommendService extends Web {

	private static final String url = "Search/GetRecommandUser";
	public SearchRecommendService() {
		super(url);
	}

	/**
	 * 获取推荐用户的方法
	 * @param onResultListener
	 */
	public void getRecommendUser(final OnResultListener onResultListener) {


		// The request carries no keys, but an empty WebParam is still created because query takes
		// a parameter object.
		IWebKVParam param = new WebParam();


		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jo =JSON.parseObject(jsonData);
					List<UserInfo> users = JSON.parseArray(jo.getString("users"), UserInfo.class);

					onResultListener.onResult(true,state,users);
				} else {
					// On failure the listener gets null as its data, not the reason, so callers
					// cannot show the server message from this result.
					onResultListener.onResult(false,state,null);
				}
			}
		});
	}
}
