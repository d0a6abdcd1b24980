/*
 * Fetches the list of city names from Common/GetCityList with an empty parameter set. A successful
 * reply is read as a JSON object holding a citys array. That array is converted to a List of
 * String and passed to the listener, while failures pass the server message.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnResultListener;

import java.util.List;

public class CityService extends Web {

    private static final String url = "Common/GetCityList";

    public CityService(Context context) {
        super(context, url);
    }

    public void getCityList(final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    JSONObject obj = JSON.parseObject(data);
                    // The array is serialized back to text and reparsed so that each element
                    // becomes a String. A missing citys key makes getJSONArray return null, and
                    // this line then throws.
                    List<String> cityList = JSONArray.parseArray(obj.getJSONArray("citys").toJSONString(), String.class);
                    listener.onResult(true, r, cityList);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }
}
