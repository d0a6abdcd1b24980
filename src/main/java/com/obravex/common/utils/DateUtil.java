package com.obravex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the device's time zone.
 */
public class DateUtil {

    /**
     * Formats milliseconds since the epoch with a SimpleDateFormat pattern, e.g.
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
