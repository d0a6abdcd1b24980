/*
 * Looks up schools near a location: searchByLocation sends school type, location text and
 * coordinates to "school/SearchByLocation". On state 0 it hands the listener the List of
 * SchoolInfo parsed from the schoolList field; otherwise it hands over the server reason.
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

public class SearchByLocationService extends Web {
	private static final String url = "school/SearchByLocation";
	public SearchByLocationService() {
		super(url);
	}

	public void searchByLocation(int type,String location,double longitude,double latitude,final OnResultlistener listener){
		IWebKVParam param = new WebParam();

		// The type argument is sent under the key schoolType, not type.
		param.put("schoolType",type);
		param.put("location",location);
		param.put("longitude",longitude);
		param.put("latitude",latitude);
		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					// Only schoolList is read from the response object; any other fields of the
					// body are ignored.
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
