package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.User;

import com.alibaba.fastjson.JSON;

public class BTPreferences {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private static BTPreferences instance;
    private static final String KEY_USER_INFO = "UserInfoBean";

    /**
     * There is one instance per process, bound to the first context passed. Contexts passed later
     * are ignored.
     */
    public static synchronized BTPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferences(context);
        }
        return instance;
    }

    private BTPreferences(Context context) {
        // The BTINFO file is shared with BTPreferencesSearchFourContent, which uses its own key.
        preferences = context.getSharedPreferences(
                "BTINFO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private User mUser;

    /**
     * The first call loads from disk, and later calls return the cached User. Edits to it reach
     * disk only through setmUser. With nothing stored, an empty User is returned. Both take the
     * instance's lock: web threads read the user while the main thread signs one in.
     */
    public synchronized User getmUser() {
        if (mUser == null) {
            String str = preferences.getString(KEY_USER_INFO, "");
            if (!TextUtils.isEmpty(str)) {
                mUser = JSON.parseObject(str, User.class);
            } else {
                mUser = new User();
            }
        }
        return mUser;
    }

    public synchronized void setmUser(User mUser) {
        this.mUser = mUser;
        String str = JSON.toJSONString(mUser);
        // commit writes synchronously and also replaces the cache.
        editor.putString(KEY_USER_INFO, str);
        editor.commit();
    }
}
