/*
 * Tells whether a string holds no text; whitespace-only counts too, e.g. "  " is empty but " null
 * " is not.
 */
package com.drasavia.lib.utils;

public class StringUtil {

    /** null, "" and "null" count as empty. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }
}
