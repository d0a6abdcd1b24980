package com.obravex.common.utils;

import java.io.File;
import java.util.Collection;

/**
 * Null-safe emptiness checks.
 */
public class EmptyUtil {

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isStringEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null or a file that does not exist. A file that exists with no bytes yet is not
     * empty here, so a freshly created target file passes.
     */
    public static boolean isFileEmpty(File file) {
        return file == null || !file.exists();
    }
}
