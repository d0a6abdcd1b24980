/*
 * Loads the search term list from "Common/GetSearchTermList" with no request parameters and parses
 * the whole success body into one SearchListInfo.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SearchListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class SearchService extends Web {

	private static final String url = "Common/GetSearchTermList";
	public SearchService() {
		super(url);
	}

	/**
	 * 获取搜索词列表的方法
	 * @param listener
	 */
	public void getSearchTermList(final OnResultlistener listener) {


		IWebKVParam param = new WebParam();


		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					SearchListInfo  searchListInfo  = JSON.parseObject(jsonData,SearchListInfo.class);
					listener.onResult(true,state,searchListInfo);
				} else {
					// A failed call passes null instead of the reason, so the third argument is
					// either a SearchListInfo or null.
					listener.onResult(false,state,null);
				}
			}
		});
	}
}
