/*
 * Returns the private SharedPreferences file named after the app package, looked up through
 * App.instance on every call.
 */
package cn.com.ralrinix.parentchart.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ralrinix.parentchart.App;

public class PreferenceHelper {

    public static SharedPreferences getSharedPreferences() {
        return App.instance.getSharedPreferences(
                App.instance.getPackageName(), Context.MODE_PRIVATE
        );
    }
}
