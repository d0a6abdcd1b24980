package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi push's entry point (push is a service not rebuilt here; nothing is
 * registered anywhere): registering does nothing.
 */
public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
