/*
 * Reads the app logo URL and the template number from the string and integer resources of the
 * given context.
 */
package com.drabetro.cloud.base;

import android.content.Context;

import com.wondertek.cj_yun.R;

public class TemplateManager {
    public static String getLogoPath(Context context) {
        return context.getString(R.string.app_logo_url);
    }

    public static int getTemplates(Context context) {
        return context.getResources().getInteger(R.integer.app_template);
    }
}
