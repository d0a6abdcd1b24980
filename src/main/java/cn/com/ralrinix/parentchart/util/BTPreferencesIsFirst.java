/*
 * Stores a true/false flag in the "ISFIRST" preferences file under a key chosen by the caller, and
 * the flag is true for any key never written.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 闪屏广告显示
 */
public class BTPreferencesIsFirst {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static String KEY_FIRST;



    private static BTPreferencesIsFirst instance;

    public static synchronized BTPreferencesIsFirst getInstance(Context context,String KEY) {
        // KEY_FIRST is static and is reassigned on every call, so isFirst and setFirst use the key
        // from the most recent getInstance call, whichever caller made it.
        KEY_FIRST=KEY;
        if (instance == null) {
            instance = new BTPreferencesIsFirst(context);
        }
        return instance;
    }

    private BTPreferencesIsFirst(Context context) {
        preferences = context.getSharedPreferences(
                "ISFIRST",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public boolean isFirst() {
        // Stays true until setFirst writes a value for the current key.
        return preferences.getBoolean(KEY_FIRST, true);
    }
    public void setFirst(boolean b) {
        editor.putBoolean(KEY_FIRST, b);
        editor.commit();
    }
}
