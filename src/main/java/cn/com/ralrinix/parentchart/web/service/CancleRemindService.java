/*
 * Sends one schoolId to the schedule-warning cancellation endpoint and reports back through an
 * OnResultlistener. The constructor binds the endpoint path once, so every cancelRemind call on an
 * instance goes to the same URL, and only the parameter map is built per call.
 */
package cn.com.ralrinix.parentchart.web.service;

import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

public class CancleRemindService extends Web {
    private static final String url = "School/CancelSchoolScheduleWarning";

    public CancleRemindService() {
        super(url);
    }

    /**
     * This hits the cancel endpoint School/CancelSchoolScheduleWarning
     * for one school. The listener gets data on r == 0 and the message otherwise.
     */
    public void cancelRemind(String schoolId, final OnResultlistener listener) {
        IWebKVParam param = new WebParam();
        // schoolId is the only parameter, and it is passed to put without a null check, so what is
        // sent for a null value depends on WebParam.
        param.put("schoolId", schoolId);
        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int r, String message, String data) {
                if (r == 0) {
                    listener.onResult(true, r, data);
                } else {
                    listener.onResult(false, r, message);
                }
            }
        });
    }

}
