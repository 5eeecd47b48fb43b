/*
 * Stand-in for the CMS SDK's request API. Each request is an HTTP GET to the CMS whose base url is
 * the system property "cms.base.url"; the JSON answer is parsed with Gson into the class that the
 * caller passes and handed to the subscriber on the main thread. An unreachable server, an HTTP
 * error or a body that does not parse ends in onFailure(message).
 */
package com.drabetro.ctmediacloud;

import android.os.Handler;
import android.os.Looper;

import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CTMediaCloudRequest {
    public static final String BASE_URL_PROPERTY = "cms.base.url";
    private static final CTMediaCloudRequest INSTANCE = new CTMediaCloudRequest();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    public static CTMediaCloudRequest getInstance() {
        return INSTANCE;
    }

    public <T> OpenCmsClient requestRongMeiOrLanYueHomeList(int menuid, int page, int pageSize, Class<T> type, CmsSubscriber<T> subscriber) {
        return get("rongmei?menuid=" + menuid + "&page=" + page + "&pagesize=" + pageSize, type, subscriber);
    }

    private <T> OpenCmsClient get(final String path, final Class<T> type, final CmsSubscriber<T> subscriber) {
        final OpenCmsClient client = new OpenCmsClient();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            T result = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BASE_URL_PROPERTY) + "/" + path).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    error = "HTTP " + connection.getResponseCode();
                } else {
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        result = gson.fromJson(reader, type);
                    }
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final T answer = result;
            final String message = error;
            mainHandler.post(() -> {
                if (client.isCancelled()) {
                    return;
                }
                if (message == null) {
                    subscriber.onSuccess(answer);
                } else {
                    subscriber.onFailure(message);
                }
            });
        });
        return client;
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
