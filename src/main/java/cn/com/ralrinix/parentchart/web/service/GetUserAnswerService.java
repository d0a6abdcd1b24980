/*
 * Loads one page of the user's answers and returns them as a list of AnswerDatail, unwrapped from
 * the answerList field of the reply.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.bean.AnswerDatail;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class GetUserAnswerService extends Web {
    private static final String url = "UserCenter/GetUserAnswerListForAndroid";
    public GetUserAnswerService()
    {
        super(url);
    }

    public void getUserAnswerList(int pageindex,int pageSize,final OnResultlistener listener)
    {
        // The parameter pageindex is sent under the key pageIndex, the same key
        // GetUserActivitysService uses.
        query(new WebParam().put("pageIndex", pageindex).put("pageSize", pageSize), new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int respCode, String msg, String data) {
                if(respCode==0)
                {
                    // On code zero, the answerList field is read as JSON text and parsed into
                    // typed items. Any other code reports failure with the message string as
                    // payload.
                    JSONObject jsonObject=JSON.parseObject(data);
                    String answerStr=jsonObject.getString("answerList");
                    List<AnswerDatail> answerDatails=JSONObject.parseArray(answerStr,AnswerDatail.class);
                    listener.onResult(true, respCode, answerDatails);
                }else
                {
                    listener.onResult(false, respCode, msg);
                }
            }
        });
    }
}
