/* Stand-in for the cmstopcloud library's TimerUtils. */
package com.cmstopcloud.librarys.utils;

import java.text.SimpleDateFormat;
import java.util.*;

public class TimerUtils {
    public static String formatFreshDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
