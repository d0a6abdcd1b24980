package com.obravex.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp conversion from the system display metrics, so no Context is needed except
 * for the status bar height.
 */
public class ScreenUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the status bar from the system dimension status_bar_height, or 0 where the system
     * has none.
     */
    public static int getStaticStatusHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
