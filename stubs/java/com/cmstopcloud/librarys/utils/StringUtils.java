/* Stand-in for the cmstopcloud library's StringUtils. */
package com.cmstopcloud.librarys.utils;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
