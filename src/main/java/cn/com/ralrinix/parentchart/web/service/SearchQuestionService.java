/*
 * Searches questions by free text: searchQuestion sends the content to
 * "Question/SearchQuestionForAndroid". On state 0 it parses the questionList field of the body
 * into a List of QuestionListInfo for the listener; other states deliver the server reason.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.QuestionListInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SearchQuestionService extends Web {
	private static final String url = "Question/SearchQuestionForAndroid";
	public SearchQuestionService() {
		super(url);
	}
	/**
	 * 搜索问题接口
	 * @param content 搜索内容
	 * @param listener 监听
	 */
	public void searchQuestion(String content, final OnResultlistener listener) {

		IWebKVParam param = new WebParam();
		param.put("content", content);

		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					// The body is an object wrapping the list, so it is parsed first and only its
					// questionList string is turned into beans.
					JSONObject resobj = JSON.parseObject(jsonData);
					List<QuestionListInfo> searchListInfo = JSON.parseArray(
							resobj.getString("questionList"), QuestionListInfo.class);
					listener.onResult(true,state,searchListInfo);
				}else{
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
