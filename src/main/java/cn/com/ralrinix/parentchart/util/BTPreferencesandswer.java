/*
 * Stores one string under "Answerquestion" in the "BTCAOGAO" preferences file. BTPreferencescaoGao
 * and BTPreferencescommit keep their own keys in the same file.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BTPreferencesandswer {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_ANSWER_QUESTION = "Answerquestion";

    private static BTPreferencesandswer instance;

    //单例模式
    public synchronized static BTPreferencesandswer getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesandswer(context);
        }
        return instance;
    }

    private BTPreferencesandswer(Context context) {
        preferences = context.getSharedPreferences(
                "BTCAOGAO", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getcaoGao() {
        // Returns "" when nothing has been stored.
        return preferences.getString(KEY_ANSWER_QUESTION, "");
    }

    public void setcaoGao(String value) {
        caogao = value;
        // commit writes the whole shared BTCAOGAO file synchronously.
        editor.putString(KEY_ANSWER_QUESTION, caogao);
        editor.commit();
    }

    /**
     * Mirrors the last value set, and getcaoGao does not read it.
     */
    private String caogao;
}
