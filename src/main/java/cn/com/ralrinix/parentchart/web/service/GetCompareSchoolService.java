/*
 * Fetches data for a set of schools to compare and returns it as SchoolInfo objects.
 * getCompareSchoollist sends the school ids together with a latitude and longitude. On code 0 the
 * callback parses the response object and converts its schoolList field into a typed list.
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

public class GetCompareSchoolService extends Web{

    private final static String url = "school/GetCompareSchool";
    public GetCompareSchoolService() {
        super(url);
    }

    public void getCompareSchoollist(List<String> schoolIds,double lat, double lng,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        // The whole id list is put in as a single parameter value, and lat and lng are sent as
        // doubles under latitude and longitude.
        para.put("schoolIds",schoolIds);
        para.put("latitude",lat);
        para.put("longitude",lng);
        query(para, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {

                if (code == 0){
                    // schoolList is nested, so the body is parsed to a JSONObject and then the
                    // field's text is parsed again as an array.
                    JSONObject object = JSON.parseObject(result);
                    String jsonArray = object.getString( "schoolList");
                    List<SchoolInfo> list = JSON.parseArray(jsonArray, SchoolInfo.class);
                    listener.onResult( true,code,list);
                } else{
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
