/*
 * Keeps one AdvertInfo as JSON in a private preferences file, through one shared instance. getInfo
 * parses the stored JSON on first use and afterwards returns the cached object. setInfo replaces
 * both the cache and the stored JSON, with a synchronous commit.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.AdvertInfo;

import com.alibaba.fastjson.JSON;

/**
 * 广告计数
 */

public class BTPreferencesAdinfo {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_AD_INFO = "ADINGO";

    private static BTPreferencesAdinfo instance;

    public static synchronized BTPreferencesAdinfo getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesAdinfo(context);
        }
        return instance;
    }

    private BTPreferencesAdinfo(Context context) {
        // The file name and the key inside the file are the same string.
        preferences = context.getSharedPreferences(KEY_AD_INFO, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private AdvertInfo info;

    public AdvertInfo getInfo() {
        // When the entry is absent or empty, a new AdvertInfo is cached but not written. Changes
        // to the returned object reach disk only when it is passed to setInfo.
        if (info == null) {
            String str = preferences.getString(KEY_AD_INFO, "");
            if (!TextUtils.isEmpty(str)) {
                info = JSON.parseObject(str, AdvertInfo.class);
            } else {
                info = new AdvertInfo();
            }
        }
        return info;
    }

    public void setInfo(AdvertInfo info) {
        this.info = info;
        String str = JSON.toJSONString(info);
        editor.putString(KEY_AD_INFO, str);
        // commit finishes writing before it returns, so the JSON is on disk once setInfo ends.
        editor.commit();
    }
}
