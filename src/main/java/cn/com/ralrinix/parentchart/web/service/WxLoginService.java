/*
 * Logs in with WeChat identity fields by sending them to UserCenter/WeChatLoginVer2 and returns
 * the resulting account as a UserInfo bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class WxLoginService extends Web {


	public WxLoginService(){
		super(url);
	}

	private static final String url = "UserCenter/WeChatLoginVer2";

	/**
	 * 微信登录
	 * @param listener
	 */
	public void login(String openid,String unionid,String userIconUrl,String gender,String nickName,final OnResultlistener listener){
		// All five values are sent as strings under the keys shown, gender included, with no null
		// or empty checks before the request.
		IWebKVParam param = new WebParam();
		param.put("openid" , openid);
		param.put("unionid" , unionid);
		param.put("userIconUrl" , userIconUrl);
		param.put("gender" , gender);
		param.put("nickName" , nickName);



		query(param , new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int errno, String errmsg, String errdata) {
				// errno 0 parses errdata into UserInfo; any other code hands errmsg to the
				// listener instead.
				if(errno == 0){
					UserInfo mUserInfo = JSON.parseObject(errdata, UserInfo.class);
					listener.onResult(true,errno,mUserInfo);

				}else{
					listener.onResult(false,errno,errmsg);
				}
			}
		});


	}




}
