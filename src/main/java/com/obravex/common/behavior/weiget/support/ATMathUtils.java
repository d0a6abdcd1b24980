package com.obravex.common.behavior.weiget.support;

/**
 * Clamping helpers.
 */
public class ATMathUtils {

    /**
     * amount held within [low, high].
     */
    public static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
