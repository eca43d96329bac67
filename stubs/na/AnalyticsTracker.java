// Stand-in for an obfuscated analytics library's tracker (na.AnalyticsTracker): no analytics
// service runs here, so the loading-ready event is only written to the log.
package na;

import android.util.Log;

public class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    public AnalyticsTracker() {
    }

    public void onLoadingReady() {
        Log.d(TAG, "loading ready");
    }
}
