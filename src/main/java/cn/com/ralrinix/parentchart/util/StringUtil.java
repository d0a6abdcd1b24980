package cn.com.ralrinix.parentchart.util;

import java.nio.charset.StandardCharsets;

public class StringUtil {

    /**
     * The longest start of text that takes at most maxBytes bytes in UTF-8; no character is split.
     */
    public static String cutString(String text, int maxBytes) {
        if (text == null) {
            return null;
        }
        int bytes = 0;
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            int len = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
            if (bytes + len > maxBytes) {
                break;
            }
            bytes += len;
            i += Character.charCount(cp);
        }
        return text.substring(0, i);
    }
}
