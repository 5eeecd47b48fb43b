/*
 * Sets the status bar colour of the activity behind a context and picks dark or light status
 * icons; a context that is not an Activity is ignored.
 */
package com.drabetro.cloud.helper;

import android.app.Activity;
import android.content.Context;
import android.view.*;

public class StatusBarHelper {
    public static void setStatusBarColor(Context context, int color, boolean darkText) {
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        window.setStatusBarColor(color);
        // Overwrites all system UI flags with just the light-status-bar flag or with none, so
        // flags set earlier are cleared.
        window.getDecorView().setSystemUiVisibility(darkText ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
