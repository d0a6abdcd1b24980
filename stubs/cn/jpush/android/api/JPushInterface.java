package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's entry point (push is a service not rebuilt here; nothing is registered
 * anywhere): answers an alias request as done (code 0).
 */
public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
