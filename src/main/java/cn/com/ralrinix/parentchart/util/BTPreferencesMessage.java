/*
 * Keeps one PointInfo as JSON under "UserPoint" in the "BTPOINTINFO" preferences file, through one
 * shared instance. getmPointInfo parses the JSON on its first call and then returns the cached
 * object. setmPointInfo replaces the cache and commits the new JSON.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.PointInfo;

import com.alibaba.fastjson.JSON;

public class BTPreferencesMessage {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_POINT_INFO = "UserPoint";
    private static BTPreferencesMessage instance;

    public synchronized static BTPreferencesMessage getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesMessage(context);
        }
        return instance;
    }

    private BTPreferencesMessage(Context context) {
        preferences = context.getSharedPreferences(
                "BTPOINTINFO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    private PointInfo  pointinfo;

    public PointInfo getmPointInfo() {
        if (pointinfo == null) {
            // When nothing is stored, a fresh PointInfo is cached but not written. Edits to the
            // returned object persist only through setmPointInfo.
            String str = preferences.getString(KEY_POINT_INFO, "");
            if (!TextUtils.isEmpty(str)) {
                pointinfo = JSON.parseObject(str, PointInfo.class);
            } else {
                pointinfo = new PointInfo();
            }
        }
        return pointinfo;
    }

    public void setmPointInfo(PointInfo pointInfo) {
        // The cache is set before the JSON is written, so later getmPointInfo calls return this
        // exact object without parsing again.
        this.pointinfo= pointInfo;
        String str = JSON.toJSONString(pointInfo);
        editor.putString(KEY_POINT_INFO, str);
        editor.commit();
    }
}
