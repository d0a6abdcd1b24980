/*
 * Stores one search string under "SearchFourContent" in the "BTINFO" preferences file, which
 * BTPreferences also uses for its user JSON under a different key. Reads come from preferences and
 * writes commit synchronously.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 搜索
 */
public class BTPreferencesSearchFourContent {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_SEARCH_FOUR_CONTENT = "SearchFourContent";

    private static BTPreferencesSearchFourContent instance;

    public synchronized static BTPreferencesSearchFourContent getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesSearchFourContent(context);
        }
        return instance;
    }

    private BTPreferencesSearchFourContent(Context context) {
        preferences = context.getSharedPreferences(
                "BTINFO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public String getContent(){
        // Returns "" when nothing has been stored.
        return preferences.getString(KEY_SEARCH_FOUR_CONTENT,"");
    }

    public void setContent(String value) {
        // content only mirrors the last value, and getContent reads preferences, not this field.
        content = value;
        editor.putString(KEY_SEARCH_FOUR_CONTENT, content);
        editor.commit();
    }

    private String content;
}
