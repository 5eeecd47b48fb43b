/*
 * Stand-in for the CMS SDK's subscriber: gets the parsed answer of a request, or its error, on the
 * main thread.
 */
package com.drabetro.ctmediacloud.base;

import android.content.Context;

public abstract class CmsSubscriber<T> {
    protected final Context context;

    public CmsSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMsg);
}
