package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push's entry point (push is a service not rebuilt here; nothing is
 * registered anywhere): remembers the app id it was registered with.
 */
public class MiPushClient {
    private static String appId;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
    }
}
