/*
 * Sends an ignore action for one scenario item to UserAction/IgnoreScenarioItem and reports the
 * outcome to a listener. No data is decoded from the result, so the listener only learns success
 * or failure.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.obravex.common.listener.OnResultListener;

public class IgnoreService extends Web {
    /**
     * This is the only constructor, so a Context must always be supplied.
     */
    public IgnoreService(Context context) {
        super(context, url);
    }

    private static final String url = "UserAction/IgnoreScenarioItem";

    public void ignore(String scenarioItemId, int ignoreType, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        // The key is spelled "scenarioItemId" here, while some other services use an upper-case
        // "ID" suffix.
        param.put("scenarioItemId", scenarioItemId);
        param.put("ignoreType", ignoreType);


        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {

                    // Even on success the payload is errormsg rather than the result body, so both
                    // branches hand the listener a message String.
                    listener.onResult(true, errorno, errormsg);
                } else {
                    listener.onResult(false, errorno, errormsg);
                }
            }
        });
    }
}
