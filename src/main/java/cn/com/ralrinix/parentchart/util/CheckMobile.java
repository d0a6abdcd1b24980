package cn.com.ralrinix.parentchart.util;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number before a code is sent or a sign-in is tried.
 */
public class CheckMobile {
    /** 11 digits: a 1, then 3 to 9, then nine more digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        return MOBILE.matcher(mobiles).matches();
    }
}
