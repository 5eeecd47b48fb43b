package com.drabetro.cloud.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class StatusBarHelper {
    public static void setStatusBarColor(Context context, int color, boolean darkText) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
