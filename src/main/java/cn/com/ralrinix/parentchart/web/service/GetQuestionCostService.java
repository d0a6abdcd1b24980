/*
 * Retrieves two integers, balance and cost, from a request with no parameters and delivers them in
 * a map. GetQuestionCost sends an empty WebParam through the inherited query. On status 0 the
 * callback copies the two fields of the parsed body into a new HashMap keyed "balance" and "cost".
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GetQuestionCostService extends Web {
    private static final String url = "Question/GetQuestionCost";

    public GetQuestionCostService() {
        super(url);
    }

    public void GetQuestionCost( final OnResultlistener listener){
        WebParam param = new WebParam();
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int status, String msg, String content) {
                // The listener is called with the result when status is 0; for any other status it
                // is called with the server message.
                if (status==0) {
                    JSONObject object = JSON.parseObject(content);
                    // Both keys must be present and non-null. getInteger returns an Integer that
                    // is unboxed into int here, so a missing value throws instead of yielding a
                    // default.
                    int balance = object.getInteger("balance");
                    int cost = object.getInteger("cost");
                    // For example, a body of {"balance":50,"cost":10} becomes the map {balance=50,
                    // cost=10}. Callers read it back by these two string keys.
                    Map<String, Integer> mapData = new HashMap<String, Integer>();
                    mapData.put("balance",balance);
                    mapData.put("cost",cost);
                    listener.onResult(true, status,mapData);
                } else {
                    listener.onResult(false, status, msg);
                }

            }
        });
    }
}
