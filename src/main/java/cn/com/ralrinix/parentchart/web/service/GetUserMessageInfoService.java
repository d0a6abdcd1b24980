/*
 * Fetches message-center information from MessageCenter/GetUserMessageInfo and delivers it to a
 * listener as a UserMessageInfo. The listener is stored in a field instead of being used only
 * inside the callback. That lets cancel clear it, so a response that arrives afterwards is dropped
 * instead of reported.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.UserMessageInfo;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.alibaba.fastjson.JSON;
import com.obravex.common.listener.OnResultListener;

public class GetUserMessageInfoService extends Web {
    /**
     * Set by every getUserMessageInfo call and read again when the response arrives. A second call
     * before the first answers replaces the listener that both responses will report to.
     */
    private OnResultListener mListener;

    /**
     * The two constructors differ only in whether a Context is passed to the superclass, and both
     * use the same endpoint.
     */
    public GetUserMessageInfoService(Context context) {
        super(context, url);
    }

    public GetUserMessageInfoService() {
        super(url);
    }

    private static final String url = "MessageCenter/GetUserMessageInfo";

    public void getUserMessageInfo(final OnResultListener mListener) {
        WebParam param = new WebParam();
        this.mListener = mListener;
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int errorno, String errormsg, String result) {
                if (errorno == 0) {

                    // The whole result body maps directly onto UserMessageInfo; no nested field is
                    // extracted first.
                    UserMessageInfo info = JSON.parseObject(result, UserMessageInfo.class);
                    // The field is checked at response time because cancel may have cleared it
                    // after the request was sent.
                    if (GetUserMessageInfoService.this.mListener != null) {
                        GetUserMessageInfoService.this.mListener.onResult(true, errorno, info);
                    }
                } else {
                    if (GetUserMessageInfoService.this.mListener != null) {
                        GetUserMessageInfoService.this.mListener.onResult(false, errorno, errormsg);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener after the superclass cancel makes any callback that still runs
        // find null and report nothing.
        this.mListener = null;
    }
}
