/*
 * Opens a news item as a LinkActivity page, and sends an integral request for the stored member.
 * The detail start fills the caller's intent with the params and with the item's url and title.
 */
package com.drabetro.cloud.base;

import android.content.*;
import android.os.Bundle;

import com.drabetro.cloud.activities.LinkActivity;
import com.drabetro.cloud.entities.*;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;

public class ActivityUtils {
    public static void startNewsDetailActivity(Context context, Intent intent, Bundle params, NewItem item, boolean fromList) {
        // The given intent is changed in place. Its target class is set and params are merged
        // before url and title are added, so those two keys override same-named params.
        intent.setClass(context, LinkActivity.class).putExtras(params);
        context.startActivity(intent.putExtra("url", item.getUrl()).putExtra("title", item.getTitle()));
    }

    public static void getIntegarl(Context context, String type) {
        AccountEntity account = AccountUtils.getAccountEntity(context);
        // Nothing is sent when no account is stored.
        if (account == null) return;
        CTMediaCloudRequest.getInstance().requestIntegral(account.getMemberid(), type, Object.class, new CmsSubscriber<Object>(context) {
            // Both outcomes are ignored, so the caller gets no result.
            @Override public void onSuccess(Object result) { }
            @Override public void onFailure(String errorMsg) { }
        });
    }
}
