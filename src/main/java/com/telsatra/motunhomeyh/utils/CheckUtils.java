/*
 * One static test used before parsing string data; e.g. " null " fails, because the text is
 * trimmed first.
 */
package com.telsatra.motunhomeyh.utils;

public class CheckUtils {

    /**
     * True for usable text: not null, not blank, and not the literal "null" (what Gson writes for
     * absent data, which callers would otherwise parse).
     */
    public static boolean checkStringNoNull(String s) {
        return s != null && !s.trim().isEmpty() && !"null".equals(s.trim());
    }
}
