/* Stand-in for the statistics service: it logs each report. */
package app.cloud.core.stats;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() { return INSTANCE; }

    public void reportReadTime(Context context, String appid, String contentid, String title, long readMillis,
                               String siteid, String pageSource, String extra, String type) {
        Log.i("Analytics", "read " + contentid + " (" + title + ") " + readMillis + " ms, site " + siteid + ", from " + pageSource);
    }
}
