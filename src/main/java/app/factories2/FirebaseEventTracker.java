/*
 * Sends analytics to Firebase Analytics. User properties, the user id and events go to the
 * FirebaseAnalytics instance obtained for the given context, and event parameters are converted
 * into a Bundle first. flush() does nothing.
 */
package app.factories2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.analytics.AnalyticsEvent;
import app.backend.EventBackend;

public final class FirebaseEventTracker implements EventBackend {

    public final FirebaseAnalytics analytics;

    public FirebaseEventTracker(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void setUserProperty(String key, String value) {
        analytics.a.zzO(null, key, value, false);
    }

    @Override
    public void setUserId(String userId) {
        analytics.a.zzN(userId);
    }

    @Override
    public void flush() {

    }

    @Override
    public void logEvent(String eventName, AnalyticsEvent.EventParams eventParams) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : eventParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Only Integer, Long and Double keep a numeric type. Float, Boolean and other objects
            // go through toString (true becomes "true"), and null becomes an empty string.
            if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                String strValueOf;
                if (value == null || (strValueOf = value.toString()) == null) {
                    strValueOf = "";
                }
                // Long values are cut to 99 characters plus an ellipsis
                if (strValueOf.length() > 100) {
                    StringBuilder sb = new StringBuilder();
                    String strSubstring = strValueOf.substring(0, 99);
                    sb.append(strSubstring);
                    sb.append('\u2026');
                    strValueOf = sb.toString();
                }
                bundle.putString(key, strValueOf);
            }
        }
        analytics.a.zzy(eventName, bundle);
    }
}
