/* Stand-in for the CMS SDK's subscriber. */
package com.drabetro.ctmediacloud.base;

import android.content.Context;

public abstract class CmsSubscriber<T> {
    protected final Context context;

    public CmsSubscriber(Context context) { this.context = context; }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String errorMsg);
}
