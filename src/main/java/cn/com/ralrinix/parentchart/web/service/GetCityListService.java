/*
 * Loads the list of active cities and returns it as SchoolCity objects. getCityList sends an empty
 * parameter set through the inherited query. On code 0 the callback parses the response object,
 * takes out cityList and converts it; otherwise it passes the server message with the code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SchoolCity;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetCityListService extends Web{

    private final static String url = "School/GetActiveCityList";
    public GetCityListService() {
        super(url);
    }

    public void getCityList(final OnResultlistener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // cityList is nested in the response object, which is why the body is parsed
                    // in two steps.
                    JSONObject object = JSON.parseObject(result);
                    String cityList = object.getString( "cityList");
                    List<SchoolCity> list = JSON.parseArray( cityList, SchoolCity.class );
                    listener.onResult( true, code, list );
                } else{
                    listener.onResult( false, code, msg );
                }
            }
        } );
    }

}
