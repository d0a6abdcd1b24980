package com.luck.picture.lib.tools;

import android.os.Build;

/**
 * Stand-in for the picture picker's SDK version checks.
 */
public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /**
     * True from Android Q (API 29) on.
     */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
