/*
 * Requests the list of search terms and returns it as one parsed SearchTagList object. No
 * parameters are sent, so every call sends the same empty request.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.SearchTagList;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class GetTagListService extends Web {

    private static final String url = "Common/GetSearchTermListVer5";
    public GetTagListService()
    {
        super(url);
    }
    public void getTaglist(final OnResultlistener listener)
    {
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                // Code zero parses the whole data string as SearchTagList. Any other code reports
                // failure with the message string as payload, so the listener's result type
                // follows the success flag.
                if(respCode==0)
                {
                    SearchTagList searchTagList= JSON.parseObject(data,SearchTagList.class);
                    listener.onResult(true,respCode,searchTagList);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }

    public  static void showLogCompletion(String msg,int size){
        if (msg.length() > size) {
            String logContent = msg.substring(0, size);

            if (msg.length() - size > size) {
                showLogCompletion(msg.substring(size, msg.length()),size);
            } else {;
                String endStr = msg.substring(size, msg.length());
            }
        }
    }
}
