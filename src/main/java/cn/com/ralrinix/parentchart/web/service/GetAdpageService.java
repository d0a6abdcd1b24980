/*
 * Fetches advertisement page data with no parameters and returns it as an AdvertInfo. When the
 * inherited query calls back with code 0, the whole body is mapped to the bean; otherwise the
 * message is handed over with the failing code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AdvertInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetAdpageService extends Web {

    private final static String url = "common/getadpage";

    public GetAdpageService() {
        super(url);
    }

    public void getAdvert(final OnResultlistener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                  AdvertInfo advertInfo = JSON.parseObject(result,AdvertInfo.class);
                    listener.onResult( true,code,advertInfo );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }

}
