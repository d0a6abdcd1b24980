package com.obravex.common.utils;

import android.util.Log;

/**
 * Error-level log under one tag. e() with no argument logs where it was called from.
 */
public class LogUtil {

    public static final String TAG = "obravex";

    public static void e() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.e(TAG, caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getLineNumber() + ")");
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
