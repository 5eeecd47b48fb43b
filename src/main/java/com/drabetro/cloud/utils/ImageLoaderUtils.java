/*
 * Loads a URL into an ImageView through the shared image loader, which must already be
 * initialised, as CloudApplication does.
 */
package com.drabetro.cloud.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.*;

public class ImageLoaderUtils {
    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
