package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.User;

/**
 * Whether a user is signed in: the user that BTPreferences keeps has an id. Signing out keeps the
 * stored user with its id cleared.
 */
public class LoginUtil {

    public static boolean isLogin(Context context) {
        User user = BTPreferences.getInstance(context).getmUser();
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }
}
