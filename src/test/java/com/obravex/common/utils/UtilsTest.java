package com.obravex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules that callers rest on: what counts as empty, and decimal-exact sums and rounding.
 */
public class UtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void emptyUtil() throws Exception {
        assertTrue(EmptyUtil.isListEmpty(null));
        assertTrue(EmptyUtil.isListEmpty(Collections.emptyList()));
        assertTrue(EmptyUtil.isListEmpty(new ArrayList<String>()));
        assertFalse(EmptyUtil.isListEmpty(Arrays.asList("a")));

        assertTrue(EmptyUtil.isStringEmpty(null));
        assertTrue(EmptyUtil.isStringEmpty(""));
        assertFalse(EmptyUtil.isStringEmpty(" "));
        assertFalse(EmptyUtil.isStringEmpty("上海"));

        // A file that exists but has no bytes yet is not empty: RalriNixActivity compresses into
        // a freshly created file only when this says so.
        File created = tmp.newFile("compress.jpg");
        assertEquals(0, created.length());
        assertFalse(EmptyUtil.isFileEmpty(created));
        assertTrue(EmptyUtil.isFileEmpty(null));
        assertTrue(EmptyUtil.isFileEmpty(new File(tmp.getRoot(), "missing.jpg")));
    }

    @Test
    public void computeUtil() {
        // Price totals: plain double addition would give 29.799999999999997.
        assertEquals(29.8, ComputeUtil.add(9.9, 19.9), 0);
        assertEquals(0.3, ComputeUtil.add(0.1, 0.2), 0);
        assertEquals(0.0, ComputeUtil.add(0, 0), 0);

        // Survey percentages: (int) (round(div(v, total, 3), 2) * 100).
        assertEquals(0.333, ComputeUtil.div(1, 3, 3), 0);
        assertEquals(0.667, ComputeUtil.div(2, 3, 3), 0);
        assertEquals(0.33, ComputeUtil.round(0.333, 2), 0);
        assertEquals(0.67, ComputeUtil.round(0.667, 2), 0);
        assertEquals(0.13, ComputeUtil.round(0.125, 2), 0);
        assertEquals(67, (int) (ComputeUtil.round(ComputeUtil.div(2, 3, 3), 2) * 100));
        assertEquals(100, (int) (ComputeUtil.round(ComputeUtil.div(7, 7, 3), 2) * 100));
    }

    @Test(expected = ArithmeticException.class)
    public void computeUtilDivByZero() {
        ComputeUtil.div(1, 0, 3);
    }
}
