/*
 * Returns the current display width in pixels, read from the activity's resources.
 */
package app.cloud.core.util;

import android.app.Activity;

public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
