/*
 * Fetches the task description with no request parameters and decodes the whole data JSON directly
 * into a TaskInfo for the listener.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.TaskInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

public class XiaomiTaskService extends Web {
    private static final String url = "ScoreCenter/GetTaskDescription";

    public XiaomiTaskService(){
        super(url);
    }

    public void getTaskInfo(OnResultlistener listener){
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int code, String msg, String data) {
                // On code 0 the listener gets true and the TaskInfo; otherwise it gets false and
                // the server message in place of an object, so callers check the flag first.
                if (code == 0){
                    TaskInfo info = JSON.parseObject(data, TaskInfo.class);
                    listener.onResult(true, code, info);
                }else {
                    listener.onResult(false, code, msg);
                }
            }
        });
    }
}
