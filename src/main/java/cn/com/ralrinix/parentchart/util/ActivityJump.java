package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens: a class, with an optional Bundle of extras, or for a result.
 */
public class ActivityJump {

    public static void jumpActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public static void jumpActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * The result comes back to activity.onActivityResult with requestCode.
     */
    public static void jumpforResultActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
