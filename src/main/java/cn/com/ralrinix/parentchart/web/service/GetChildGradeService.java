/*
 * Loads the list of child grades and returns it as GradeInfo objects. The constructor passes an
 * Android Context to Web along with the path. getChildGradeList sends no parameters, and on code 0
 * the gradeList field of the response object is parsed into the list.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.GradeInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetChildGradeService extends Web {

    private final static String url = "Common/GetChildGradeList";

    public GetChildGradeService(Context context){
        super( context,url );
    }

    public void getChildGradeList(final OnResultlistener listener){
        query( new WebParam(), new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The body wraps the array, so gradeList is read as text and parsed a second
                    // time into GradeInfo.
                    JSONObject object = JSON.parseObject(result);
                    String gradeList = object.getString( "gradeList");
                    List<GradeInfo> list = JSON.parseArray( gradeList, GradeInfo.class );
                    listener.onResult( true, code, list );
                } else{
                        listener.onResult( false, code, msg );
                    }
                }
            });
        }
}
