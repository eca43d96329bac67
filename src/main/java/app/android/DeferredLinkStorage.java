package app.android;

import android.content.SharedPreferences;

/**
 * The preferences a deferred deep link is saved in, under "deferred", until
 * DeferredDeepLinkProvider consumes it.
 */
public final class DeferredLinkStorage {
    public final SharedPreferences preferences;

    public DeferredLinkStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
