/*
 * Stores one string under "CAOGAO" in the "BTCAOGAO" file, which is shared with
 * BTPreferencesandswer and BTPreferencescommit. The keys differ, so each class touches only its
 * own entry.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BTPreferencescaoGao {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_CAO_GAO = "CAOGAO";

    private static BTPreferencescaoGao instance;

    public synchronized static BTPreferencescaoGao getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencescaoGao(context);
        }
        return instance;
    }

    private BTPreferencescaoGao(Context context) {
        preferences = context.getSharedPreferences(
                "BTCAOGAO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public String getcaoGao(){
        // Returns "" when setcaoGao was never called.
        return preferences.getString(KEY_CAO_GAO,"");
    }

    public void setcaoGao(String value) {
        caogao = value;
        editor.putString(KEY_CAO_GAO, caogao);
        // The commit is synchronous, and it writes the whole shared file.
        editor.commit();
    }

    private String caogao;
}
