/*
 * Checks the app's mobile-number test against examples: eleven digits whose first is 1 and second
 * is 3 to 9 are expected to pass, and anything else, empty and null input included, to fail.
 */
package cn.com.ralrinix.parentchart.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckMobileTest {

    @Test
    public void acceptsElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(CheckMobile.isMobileNO("13812345678"));
        assertTrue(CheckMobile.isMobileNO("19900000000"));
    }

    @Test
    public void rejectsWrongLengthPrefixOrCharacters() {
        assertFalse(CheckMobile.isMobileNO("1381234567"));
        assertFalse(CheckMobile.isMobileNO("138123456789"));
        // Fails only on its second digit, 2, which lies below the accepted 3 to 9.
        assertFalse(CheckMobile.isMobileNO("12812345678"));
        assertFalse(CheckMobile.isMobileNO("23812345678"));
        assertFalse(CheckMobile.isMobileNO("1381234567a"));
        // A leading space is expected to fail, so the input is checked as given, untrimmed.
        assertFalse(CheckMobile.isMobileNO(" 13812345678"));
        assertFalse(CheckMobile.isMobileNO(""));
        assertFalse(CheckMobile.isMobileNO(null));
    }
}
