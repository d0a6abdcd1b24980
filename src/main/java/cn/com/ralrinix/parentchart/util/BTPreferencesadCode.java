/*
 * Stores one adCode string in the "adCode" preferences file, under a key with the same name,
 * through one shared instance.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储adCode
 *
 */
public class BTPreferencesadCode {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_AD_CODE = "adCode";


    private static BTPreferencesadCode instance;

    public synchronized static BTPreferencesadCode getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesadCode(context);
        }
        return instance;
    }

    private BTPreferencesadCode(Context context) {
        preferences = context.getSharedPreferences(
                "adCode", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getAdacode(){

       // Returns "" when setAdacoe was never called.
       return preferences.getString(KEY_AD_CODE, "");

    }

    public void setAdacoe(String value) {
        // adCode only mirrors the last value, and getAdacode reads preferences instead.
        adCode=value;

        editor.putString(KEY_AD_CODE, adCode);
        // The commit is synchronous, so the value is on disk when setAdacoe returns.
        editor.commit();
    }

    private String adCode;
}
