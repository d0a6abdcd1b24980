/*
 * Fetches the hot search words for one target type from "Search/GetSearchTermList" and returns
 * them as a String array. Failure is reported both for a non-zero state and for a success response
 * that has no terms.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.text.TextUtils;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

public class SearchHotWordsService extends Web {

	private static final String url = "Search/GetSearchTermList";
	public SearchHotWordsService() {
		super(url);
	}

	/**
	 * 获取热搜词的方法
	 *
	 * @param targetType           热搜词类型
	 * @param onResultListener
	 */
	public void getHotWords(int targetType, final OnResultListener onResultListener) {


		IWebKVParam param = new WebParam();
		param.put("targetType",targetType);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jo = JSON.parseObject(jsonData);
					String termList = jo.getString("searchTerms");
					// A missing or empty searchTerms value counts as failure even though state is
					// 0, so the listener can receive false together with state 0 and the server
					// reason.
					if(TextUtils.isEmpty(termList)){
						onResultListener.onResult(false,state,reason);
						return;
					}else {

						// The searchTerms value is itself JSON array text, parsed straight into a
						// String[] that becomes the listener's data.
						String hotsearchArray[] = JSON.parseObject(termList,String[].class);
						onResultListener.onResult(true,state,hotsearchArray);
					}

				}else {
					onResultListener.onResult(false,state,reason);
				}
			}
		});
	}
}
