package cn.com.ralrinix.parentchart.bean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatUtil {

    //保留一位小数
    public static String m1(Double result){
        // Rounding is half-even, so 0.25 gives "0.2". Separators follow the default locale, and a
        // null argument throws.
        DecimalFormat df = new DecimalFormat("0.0");//设置保留位数
        return df.format(result);
    }

    //保留两位小数
    public static String m2(Double result){
        // Half-even rounding here turns 0.125 into "0.12". A leading zero is always kept, so 0.5
        // gives "0.50".
        DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
        return df.format(result);
    }

    //保留三位小数
    public static String m3(Double result){
        DecimalFormat df = new DecimalFormat("0.000");//设置保留位数
        return df.format(result);
    }

    // A discount stored as a fraction, in tenths with no trailing zeros: 0.8 gives "8", 0.75 "7.5".
    public static String discount(double fraction){
        return new BigDecimal(String.valueOf(fraction)).multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
    }
}
