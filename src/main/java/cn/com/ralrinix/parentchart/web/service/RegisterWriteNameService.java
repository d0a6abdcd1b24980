/*
 * Submits a child's registration details for a product. It combines the stored user's id, phone,
 * icon url and token with the child's name and grade, the product id, a course time and an
 * equipment value, and sends the outcome to an OnResultListener.
 */
package cn.com.ralrinix.parentchart.web.service;

import android.content.Context;

import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.network.CustomRequest;
import cn.com.ralrinix.parentchart.web.network.IWebKVParam;
import cn.com.ralrinix.parentchart.web.network.Web;
import cn.com.ralrinix.parentchart.web.network.WebParam;

import com.obravex.common.listener.OnResultListener;

/**
 * 报名时提交孩子姓名等信息
 */

public class RegisterWriteNameService extends Web {

    private static final String url ="phpkdkids/appregkidsorder.php";

    /**
     * Kept so postChildName can read the saved user from BTPreferences.
     */
    private Context context;
    public RegisterWriteNameService(Context context) {
        super(context,url);
        this.context = context;

    }


    public void postChildName(String childName,String childGrade,String productId,int courseTime,int equipment,final OnResultListener listener){
        // The saved user is read at call time, so the values sent match whoever is stored when the
        // request is made.
        User user = BTPreferences.getInstance(context).getmUser();

        IWebKVParam param = new WebParam();
        param.put("userID", user.getUserId());
        param.put("phoneNumber",user.getPhoneNumber());
        param.put("childName", childName);
        param.put("childGrade", childGrade);
        param.put("userIconUrl", user.getUrlicon());
        param.put("token", user.getToken());
        param.put("productId", productId);
        // course_time uses an underscore and userID a capital ID; these keys must match the server
        // exactly.
        param.put("course_time", courseTime);
        param.put("equipment", equipment);

        query(param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int ret, String msg, String body) {
                if (ret == 0) {
                    // Success passes msg, not body.
                    listener.onResult(true, ret, msg);
                } else {
                    listener.onResult(false, ret, msg);
                }


            }
        });

    }


}
