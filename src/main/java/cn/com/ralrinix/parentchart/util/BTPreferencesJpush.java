/*
 * Holds one string under "JPUSH" in the "BTJPUsh" preferences file, through one shared instance.
 * Reads go straight to preferences and default to an empty string, and writes are committed
 * synchronously.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BTPreferencesJpush {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_JPUSH = "JPUSH";

    private static BTPreferencesJpush instance;

    public synchronized static BTPreferencesJpush getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesJpush(context);
        }
        return instance;
    }

    private BTPreferencesJpush(Context context) {
        preferences = context.getSharedPreferences(
                "BTJPUsh", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public String getJpuSh(){
        // Returns "" when setJpush was never called.
        return preferences.getString(KEY_JPUSH,"");
    }

    public void setJpush(String value) {
        // jpush only mirrors the last value set. Reads always go to the stored preference.
        jpush = value;
        editor.putString(KEY_JPUSH, jpush);
        // The write is complete when commit returns, so a getJpuSh call afterwards sees the new
        // value.
        editor.commit();
    }

    private String jpush;
}
