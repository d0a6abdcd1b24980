package com.huawei.android.pushagent;

import android.content.Context;

/**
 * Stand-in for Huawei push's entry point (push is a service not rebuilt here): no token is asked
 * for, and none comes.
 */
public class PushManager {
    public static void requestToken(Context context) {
    }
}
