package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;

/**
 * Fetches the newest version's notice (ver, msg, state). No parameters are sent.
 */
public class GetNewestVersionService extends Web {
    private static final String url = "Common/GetNewestVersion";
    public GetNewestVersionService()
    {
        super(url);
    }

    /**
     * Success passes an UpdateMessage built from the whole data string; a nonzero respCode passes msg.
     */
    public void getNewestVersion(final OnResultlistener listener)
    {
        query(new WebParam(), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    UpdateMessage updateMessage=JSON.parseObject(data,UpdateMessage.class);
                    listener.onResult(true,respCode,updateMessage);
                }else
                {
                    listener.onResult(false,respCode,msg);
                }
            }
        });
    }
}
