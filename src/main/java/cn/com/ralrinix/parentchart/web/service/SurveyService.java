/*
 * Loads one page of a school's research surveys, ten per page, and hands the parsed list to an
 * OnLoadResultListener with a flag saying whether page 1 was requested. The response JSON must
 * carry a researchList key. A missing key and an empty list are both reported as failure code -6,
 * so callers can treat either one as the end of the data.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.SurveyDetailInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obravex.common.listener.OnLoadResultListener;

import java.util.List;

public class SurveyService extends Web {

    public SurveyService(Context context) {
        super(context , url);
    }

    private static final String url = "school/GetSchoolResearchAll";


    public void getSurveyList(String schoolId, int pageindex, final OnLoadResultListener listener) {
        // Computed here and captured by the callback; only a pageindex of exactly 1 marks the
        // first page, e.g. 2 gives false.
        final boolean isFirstPage = pageindex == 1;


        IWebKVParam param = new WebParam();
        param.put("schoolId" , schoolId );
        param.put("pageIndex" , pageindex );
        param.put("pageSize" , 10);


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                if(errno == 0){
                    JSONObject allObject = JSON.parseObject( errdata );
                    if (!allObject.containsKey( "researchList" )) {
                        listener.onResult( false , isFirstPage ,-6 , "没有数据了" );
                        return;
                    }
                    List<SurveyDetailInfo> surveyList = JSON.parseArray( allObject.getString( "researchList" ) , SurveyDetailInfo.class);

                    // A parse that yields null or zero entries is reported like a missing key, as
                    // false with -6, never as an empty success.
                    if(surveyList == null || surveyList.size() == 0){
                        listener.onResult(false , isFirstPage, -6 ,"没有数据了");
                    }else{
                        listener.onResult(true , isFirstPage, errno ,surveyList);
                    }
                }else{
                    listener.onResult(false , isFirstPage, errno ,errmsg);
                }
            }
        });
    }

}
