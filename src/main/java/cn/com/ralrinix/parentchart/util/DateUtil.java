package cn.com.ralrinix.parentchart.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times in milliseconds since the epoch, shown in the device's time zone.
 */
public class DateUtil {

    /** The current time in milliseconds. */
    public static long getMills() {
        return System.currentTimeMillis();
    }

    /** The time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm". */
    public static String millToData(long mills, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(mills));
    }

    /** The date as "yyyy-MM-dd". */
    public static String millToData(long mills) {
        return millToData(mills, "yyyy-MM-dd");
    }

    public static boolean isNowYear(long mills) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR);
    }

    /** True when the time falls on today's date. */
    public static boolean isNowday(long mills) {
        return isSameDay(Calendar.getInstance(), mills);
    }

    /** True when the time falls on yesterday's date. */
    public static boolean isYesterDay(long mills) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday, mills);
    }

    private static boolean isSameDay(Calendar day, long mills) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        return day.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The time as the lists show it: "刚刚" under a minute ago, "N分钟以前" under an hour, "N小时以前"
     * later today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd" before this
     * year.
     */
    public static String format(long mills) {
        if (!isNowYear(mills)) {
            return millToData(mills, "yyyy-MM-dd");
        }
        if (isNowday(mills)) {
            long passed = getMills() - mills;
            if (passed < 60 * 1000) {
                return "刚刚";
            } else if (passed < 60 * 60 * 1000) {
                return passed / 1000 / 60 + "分钟以前";
            }
            return passed / 1000 / 60 / 60 + "小时以前";
        }
        if (isYesterDay(mills)) {
            return "昨天 " + millToData(mills, "HH:mm");
        }
        return millToData(mills, "MM-dd HH:mm");
    }
}
