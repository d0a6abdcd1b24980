/*
 * Posts a reply to a comment. reply packs the link structures, comment id, referenced user id and
 * text into a WebParam and passes it to the inherited query, which targets the "UserAction/Reply"
 * path given to the superclass constructor.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.CommentInfo;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ReplyService extends Web {

	private static final String url = "UserAction/Reply";

	public ReplyService() {
		super(url);
	}

	public void reply(List<LianjieINfo> urlstruct, String commentID, String refUserID, String content, final OnResultlistener listener) {


		IWebKVParam param = new WebParam();
		param.put("urlStruct",urlstruct);
		param.put("commentID", commentID);
		param.put("refUserID",refUserID);
		param.put("content",content);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				// On state 0 the whole jsonData body is parsed as one CommentInfo, so the
				// listener's third argument is a CommentInfo on success and the reason String
				// otherwise.
				if (state == 0) {
					CommentInfo commentInfo = JSON.parseObject(jsonData, CommentInfo.class);
					listener.onResult(true,state,commentInfo);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}

}
