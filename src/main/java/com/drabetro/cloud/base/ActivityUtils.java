package com.drabetro.cloud.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabetro.cloud.activities.LinkActivity;
import com.drabetro.cloud.entities.NewItem;

public class ActivityUtils {
    /** Opens the item's page in LinkActivity, with the extras of params. */
    public static void startNewsDetailActivity(Context context, Intent intent, Bundle params, NewItem item, boolean fromList) {
        intent.setClass(context, LinkActivity.class);
        intent.putExtras(params);
        intent.putExtra("url", item.getUrl());
        intent.putExtra("title", item.getTitle());
        context.startActivity(intent);
    }
}
