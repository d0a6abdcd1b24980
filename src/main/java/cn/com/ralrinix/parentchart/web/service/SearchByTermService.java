/*
 * Searches schools by a text term filtered by city, district, school nature and type. It posts to
 * "school/SearchByTerm" and returns the List of SchoolInfo from the schoolList field on state 0,
 * or the reason otherwise.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class SearchByTermService extends Web {
	private static final String url = "school/SearchByTerm";
	public SearchByTermService() {
		super(url);
	}

	public void searchByTerm(String term,String selectedCity,String district,String schoolnature, int schooltype, final OnResultlistener listener){
		IWebKVParam param = new WebParam();

		param.put("term",term);
		// Lowercase parameters map to camel-case keys: schoolnature is sent as schoolNature and
		// schooltype as schoolType, so renaming a Java parameter does not change the request keys.
		param.put("schoolNature",schoolnature);
		param.put("selectedCity",selectedCity);
		param.put("district",district);
		param.put("schoolType",schooltype);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jo = JSON.parseObject(jsonData);

					List<SchoolInfo> schoolList = JSON.parseArray(jo.getString("schoolList"),SchoolInfo.class);
					listener.onResult(true,state,schoolList);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
