package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's entry point (push is a service not rebuilt here; nothing is registered
 * anywhere): remembers that it was set up and the alias last set, and answers an alias request as
 * done (code 0).
 */
public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
