/*
 * Initialises the shared image loader with its default configuration when the process starts,
 * before any activity can display an image.
 */
package com.drabetro.cloud.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.*;

public class CloudApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
