/*
 * Saves two long values, a last time and a miss time, in the "TIME" preferences file through one
 * shared instance. Each getter reads preferences directly, and each setter commits synchronously.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储退出APP时UI的时间
 */
public class BTPreferencesLastTime {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String KEY_LAST_TIME = "LastTime";
    private static final String KEY_MISSTIME = "MIssTime";

    public long getMissttime() {
        // Returns 0 when the value was never set, which cannot be told apart from a stored 0.
        return preferences.getLong(KEY_MISSTIME, 0);
    }

    public void setMissttime(long value) {
        // The missttime and time fields only mirror the last value set, and neither getter reads
        // them.
        missttime = value;
        editor.putLong(KEY_MISSTIME, missttime);
        editor.commit();
    }

    private static BTPreferencesLastTime instance;

    public static synchronized BTPreferencesLastTime getInstance(Context context) {
        if (instance == null) {
            instance = new BTPreferencesLastTime(context);
        }
        return instance;
    }

    private BTPreferencesLastTime(Context context) {
        preferences = context.getSharedPreferences(
                "TIME", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
    public long getTime(){
        // Returns 0 when setTime was never called.
        return preferences.getLong(KEY_LAST_TIME,0);
    }

    public void setTime(long value) {
        time = value;
        editor.putLong(KEY_LAST_TIME, time);
        editor.commit();
    }

    private long time;
    private long missttime;
}
