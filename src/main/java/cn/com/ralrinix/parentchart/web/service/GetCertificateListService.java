/*
 * Lists the certificates of a given user and returns them as Certificate objects.
 * getCertificateList sends the user id as targetUserID. On code 0 the callback parses the response
 * object, reads its certList field and converts it into a typed list; otherwise it forwards the
 * message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.Certificate;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetCertificateListService extends Web {

    private final static String url ="ScoreCenter/GetCertificateListForAndroid";

    public GetCertificateListService() {
        super(url);
    }

    public void getCertificateList(String targetUserId,final OnResultlistener listener){
        IWebKVParam para = new WebParam();
        para.put("targetUserID",targetUserId);
        query(para, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The array is nested under certList, so the body is parsed to a JSONObject
                    // first and then the field's text is parsed again.
                    JSONObject object = JSON.parseObject( result );
                    String certList = object.getString( "certList" );
                    List<Certificate> list = JSON.parseArray(certList, Certificate.class);
                    listener.onResult( true,code,list );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
