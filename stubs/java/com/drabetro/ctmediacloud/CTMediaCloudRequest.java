/* Stand-in for the CMS SDK: GETs JSON from the CMS at the system property "cms.base.url". */
package com.drabetro.ctmediacloud;

import android.os.*;

import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.google.gson.Gson;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;

public class CTMediaCloudRequest {
    public static final String BASE_URL_PROPERTY = "cms.base.url";
    private static final CTMediaCloudRequest INSTANCE = new CTMediaCloudRequest();

    public static CTMediaCloudRequest getInstance() { return INSTANCE; }

    public <T> OpenCmsClient requestRongMeiOrLanYueHomeList(int menuid, int page, int pageSize, Class<T> type, CmsSubscriber<T> subscriber) {
        return get("rongmei?menuid=" + menuid + "&page=" + page + "&pagesize=" + pageSize, type, subscriber);
    }

    public <T> OpenCmsClient requestSpecialListData(String trsurl, String contentid, String siteid, Class<T> type, CmsSubscriber<T> subscriber) {
        return get("special?contentid=" + encode(contentid) + "&siteid=" + encode(siteid) + "&trsurl=" + encode(trsurl), type, subscriber);
    }

    public <T> OpenCmsClient requestIntegral(String memberid, String pointsType, Class<T> type, CmsSubscriber<T> subscriber) {
        return get("integral?memberid=" + encode(memberid) + "&type=" + encode(pointsType), type, subscriber);
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private <T> OpenCmsClient get(String path, Class<T> type, CmsSubscriber<T> subscriber) {
        OpenCmsClient client = new OpenCmsClient();
        new Thread(() -> {
            Runnable delivery;
            try {
                InputStream in = new URL(System.getProperty(BASE_URL_PROPERTY) + "/" + path).openStream();
                T result = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
                delivery = () -> subscriber.onSuccess(result);
            } catch (Exception e) {
                delivery = () -> subscriber.onFailure(String.valueOf(e.getMessage()));
            }
            Runnable deliver = delivery;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!client.isCancelled()) deliver.run();
            });
        }).start();
        return client;
    }
}
