/*
 * Keeps one ServiceWrapConfig as JSON in its own private preferences file, through one shared
 * instance. getInfo parses the stored JSON once and caches the object. setInfo swaps the cache and
 * commits the new JSON.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;

import com.alibaba.fastjson.JSON;

public class BTPreferencesServiceWrapinfo {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_SERVICE_WRAP_INFO = "SERVICEWRAPINGO";

    private static BTPreferencesServiceWrapinfo instance;

    public static synchronized BTPreferencesServiceWrapinfo getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesServiceWrapinfo(context);
        }
        return instance;
    }

    private BTPreferencesServiceWrapinfo(Context context) {
        // The file name is also the key inside the file.
        preferences = context.getSharedPreferences(KEY_SERVICE_WRAP_INFO, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    private ServiceWrapConfig info;

    /**
     * Only getInstance is synchronized, so this lazy load has no lock of its own.
     */
    public ServiceWrapConfig getInfo() {
        if (info == null) {
            // When the entry is missing or empty, a new ServiceWrapConfig is cached without being
            // written, so its defaults exist only in memory until setInfo is called.
            String str = preferences.getString(KEY_SERVICE_WRAP_INFO, "");
            if (!TextUtils.isEmpty(str)) {
                info = JSON.parseObject(str, ServiceWrapConfig.class);
            } else {
                info = new ServiceWrapConfig();
            }
        }
        return info;
    }

    public void setInfo(ServiceWrapConfig info) {
        // The cache is set first, so getInfo returns the passed object itself rather than a copy
        // parsed from the stored JSON.
        this.info = info;
        String str = JSON.toJSONString(info);
        editor.putString(KEY_SERVICE_WRAP_INFO, str);
        editor.commit();
    }
}
