/*
 * Retrieves one page of video tags from IndexPage/GetVideoTag. Paging values go out through the
 * inherited query. The callback turns the result's "tagList" array into VideoTagInfo objects or
 * forwards the error message, always with the error code.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.VideoTagInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetVideoTagService extends Web{
    public GetVideoTagService() {
        super(url);
    }
    private static final String url = "IndexPage/GetVideoTag";
    public void getVideoTagList(int pageIndex,int PageSize,final OnResultlistener listener){
        IWebKVParam param = new WebParam();
        param.put("pageIndex",pageIndex);
        // The PageSize argument is sent under the key "pageSize"; the argument name does not
        // affect the request.
        param.put("pageSize",PageSize);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                // errorno 0 gives true and a List<VideoTagInfo>; other codes give false and the
                // error text.
                if (errorno == 0) {
                    JSONObject object = JSON.parseObject(result);
                    String tagList = object.getString("tagList");
                    List<VideoTagInfo> myData = JSON.parseArray(tagList, VideoTagInfo.class);
                    listener.onResult(true, errorno, myData);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
