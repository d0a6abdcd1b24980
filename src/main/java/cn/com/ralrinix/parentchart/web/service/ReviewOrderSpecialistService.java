/*
 * Submits a review of a specialist for an order: reviewOrderSpecialist sends the rank, text, label
 * list and question id to "Order/ReviewOrderSpecialist" through the inherited query and reports
 * the outcome to an OnResultlistener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import java.util.List;

public class ReviewOrderSpecialistService extends Web {
	private static final String url = "Order/ReviewOrderSpecialist";
	public ReviewOrderSpecialistService() {
		super(url);
	}
	public void reviewOrderSpecialist(int rank, String content, List<String> labels, String questionId, final OnResultlistener listener){
		IWebKVParam param = new WebParam();

		param.put("rank",rank);
		param.put("content",content);
		param.put("labels",labels);
		param.put("questionId",questionId);

		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				// Success reads no response body, and both branches pass the server reason, so
				// callers tell the outcomes apart only by the boolean and the state.
				if (state == 0) {
					listener.onResult(true,state,reason);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
