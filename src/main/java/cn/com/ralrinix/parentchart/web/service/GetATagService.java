/*
 * Loads the question tag list and two recruitment links and delivers them together in one map. The
 * endpoint path comes from the constructor argument rather than a fixed field, and GetTag sends an
 * empty parameter set. On success the body's tagList, userRecruitH5Url and userRecruitImgUrl
 * fields are read and stored under the keys list, userRecruitH5Url and userRecruitImgUrl.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetATagService extends Web {

    /**
     * A path that callers can pass to the constructor to request question tags.
     */
    public static final String Questionurl = "Question/GetQuestionTagList";

    public GetATagService(String url) {
        super(url);
    }

    public void GetTag(final OnResultlistener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String result) {
                if (code == 0){
                    // The map's values have mixed types (a List of TagInfo and two Strings), so
                    // callers must cast each value by its key.
                    Map<String,Object> map = new HashMap<String, Object>();
                    JSONObject object = JSON.parseObject(result);
                    String jsonlist = object.getString("tagList");
                    String useerRecruitH5Url = object.getString("userRecruitH5Url");
                    String userRecruitImgUrl = object.getString("userRecruitImgUrl");
                    List<TagInfo> list = JSON.parseArray(jsonlist,TagInfo.class);
                    map.put("list",list);
                    map.put("userRecruitH5Url",useerRecruitH5Url);
                    map.put("userRecruitImgUrl",userRecruitImgUrl);
                    listener.onResult( true,code,map );
                }else {
                    listener.onResult( false,code,msg );
                }
            }
        } );
    }
}
