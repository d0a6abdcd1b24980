/*
 * Runs the filtered search for international schools against "School/SearchIntlSchool". It sends
 * the same eleven parameters as the general school search and returns schools and ads together. On
 * state 0 the body's schoolList and schoolADList fields are parsed separately and delivered in one
 * map; on any other state the listener gets the server reason.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.DoSearchSchoolAttribute;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchIntlByArrtiuService extends Web {

	private static final String url = "School/SearchIntlSchool";

	public SearchIntlByArrtiuService() {
		super(url);
	}

	/**
	 * 条件搜索国际学校，同时返回学校广告
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @param poi_gpsx
	 * @param poi_gpsy
	 * @param longitude
	 * @param latitude
	 * @param city
	 * @param district
	 * @param plate
	 * @param attributes
	 * @param isList
	 * @param listener
	 */
	public void search(int pageIndex, int pageSize, double poi_gpsx, double poi_gpsy, double longitude, double latitude, String city, String district,
			String plate, List<DoSearchSchoolAttribute> attributes, boolean isList, final OnResultlistener listener) {
		IWebKVParam param = new WebParam();

		// Each argument goes under its own parameter name, with the attribute filters sent as the
		// whole List object.
		param.put("isList", isList);
		param.put("poi_gpsx", poi_gpsx);
		param.put("poi_gpsy", poi_gpsy);
		param.put("pageIndex", pageIndex);
		param.put("pageSize", pageSize);
		param.put("longitude", longitude);
		param.put("latitude", latitude);
		param.put("city", city);
		param.put("district", district);
		param.put("plate", plate);
		param.put("attributes", attributes);

		query(param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int state, String reason, String jsonData) {
				if (state == 0) {
					JSONObject jo = JSON.parseObject(jsonData);
					List<SchoolInfo> schoolInfos = JSON.parseArray(jo.getString("schoolList"), SchoolInfo.class);
					List<BannersInfo> adinfos =JSON.parseArray(jo.getString("schoolADList"), BannersInfo.class);
					// Callers read the List of SchoolInfo under "list" and the List of BannersInfo
					// under "adinfo", and must cast both from Object.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("list", schoolInfos);
					map.put("adinfo", adinfos);

					listener.onResult(true,state,map);
				}else {
					listener.onResult(false,state,reason);
				}
			}
		});
	}
}
