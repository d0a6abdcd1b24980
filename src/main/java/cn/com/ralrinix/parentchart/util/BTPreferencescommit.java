/*
 * Stores one string under "commit" in the shared "BTCAOGAO" file. Its getcaoGao/setcaoGao methods
 * never touch the "CAOGAO" key that BTPreferencescaoGao uses.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BTPreferencescommit {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_COMMIT = "commit";

    private static BTPreferencescommit instance;

    public synchronized static BTPreferencescommit getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencescommit(context);
        }
        return instance;
    }

    private BTPreferencescommit(Context context) {
        preferences = context.getSharedPreferences(
                "BTCAOGAO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public String getcaoGao(){
        // Returns "" when nothing has been stored.
        return preferences.getString(KEY_COMMIT,"");
    }

    public void setcaoGao(String value) {
        // The field only mirrors the last value, and getcaoGao reads preferences.
        commit = value;
        editor.putString(KEY_COMMIT, commit);
        editor.commit();
    }

    private String commit;
}
