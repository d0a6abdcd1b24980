/*
 * Submits a course sign-up for the saved user. It posts the user's id together with the phone
 * number, name, child grade and product id given by the caller to the reservation path, and sends
 * the outcome to an OnResultListener. The pending request is kept in mReq so cancel can stop it.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IReq;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.obravex.common.listener.OnResultListener;

/**
 * 常用课程报名
 */

public class LiveSignUpService extends Web {


    public static final String URL_COURSE_LIST = "Order/ReserveProduct";

    private IReq mReq;

    /**
     * Unlike most services here, it passes a Context to Web along with the fixed path.
     */
    public LiveSignUpService(Context context) {
        super(context,URL_COURSE_LIST);
    }

    public void signUp(String phoneNumber, String userName, String childGrade, String productId, final OnResultListener listener){

        IWebKVParam param = new WebParam();
        // The user id comes from stored preferences rather than from an argument.
        param.put("userId", BTPreferences.getInstance(App.getContext()).getmUser().getUserId());
        param.put("phoneNumber", phoneNumber);
        param.put("userName", userName);
        param.put("childGrade", childGrade);
        param.put("productId", productId);
        mReq = query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {//ret  0 是返回正常
                    // Success returns the server msg, not the body, so no sign-up data reaches the
                    // listener.
                    listener.onResult(true, ret, msg);
                } else {
                    listener.onResult(false, ret, msg);
                }


            }
        });
    }

    @Override
    public void cancel() {
        if (mReq != null) {
            mReq.cancel();
            mReq = null;
        }

    }
}
