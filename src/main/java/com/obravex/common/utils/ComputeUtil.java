package com.obravex.common.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on doubles through BigDecimal, so sums of prices such as 9.9 + 19.9 give 29.8
 * and not 29.799999999999997.
 */
public class ComputeUtil {

    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimal places. A zero divisor throws ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * v rounded half up to scale decimal places.
     */
    public static double round(double v, int scale) {
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
