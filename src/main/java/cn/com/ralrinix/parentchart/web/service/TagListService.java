/*
 * Fetches the tag list from Common/GetTagListForAndroid with no request parameters and returns it
 * as a TagList bean.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TagList;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class TagListService extends Web {


    public TagListService() {
        super(url);
    }

    private static final String url = "Common/GetTagListForAndroid";


    public void getTagList(final OnResultlistener listener) {

        IWebKVParam param = new WebParam();

        query(param, new CustomRequest.OnRespListener() {

            @Override
            public void onResponse(int errno, String errmsg, String errdata) {
                // On errno 0 errdata is parsed whole into TagList and passed as the payload;
                // otherwise the payload is errmsg, so the listener must check the boolean before
                // casting the payload.
                if (errno == 0) {
                    TagList tagList = JSON.parseObject(errdata, TagList.class);
                    listener.onResult(true, errno, tagList);
                } else {
                    listener.onResult(false, errno, errmsg);
                }
            }
        });
    }
}
