/*
 * Gets the tags offered for a school's questions together with a cost description.
 * GetQuestionEntryTagList sends the school id through the inherited query. On status 0 the
 * callback pulls "tagList" and "costDescription" from the body and parses the tag array into
 * SimpleTag objects. It returns both in one map; any other status yields failure with the server
 * message.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetQuestionEntryTagListService extends Web {
    private static final String url = "Question/GetQuestionEntryTagList";

    public GetQuestionEntryTagListService(){
        super(url);
    }

    /**
     *@param schoolId 根据学校提问打标签
     *
     */
    public void GetQuestionEntryTagList(String schoolId,final OnResultlistener listener){
        IWebKVParam param=new WebParam();
        param.put("schoolId",schoolId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                if (status==0) {
                    JSONObject object = JSON.parseObject(content);
                    // getString returns the tag array as JSON text, which parseArray then reads
                    // again as a list of SimpleTag.
                    String tagList = object.getString("tagList");
                    String costDescription = object.getString("costDescription");
                    List<SimpleTag> simple = JSON.parseArray(tagList, SimpleTag.class);
                    // The map holds a String and a List side by side, so values are typed Object
                    // and callers must cast them per key.
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("costDescription",costDescription);
                    // The list is stored under "list", not "tagList", so readers of the map must
                    // use that key.
                    mapData.put("list",simple);
                    listener.onResult(true, status, mapData);
                } else {
                    listener.onResult(false, status, msg);
                }
            }
        });

    }


}
