package referrer;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.storage.Storage;

/**
 * Reports once where the app was installed from. The application starts the referrer client
 * unless the "installTracked" flag of the storage is set.
 */
public final class InstallReferrerTracker {
    static final String KEY_INSTALL_TRACKED = "installTracked";

    public final Context context;
    public final Storage storage;
    public final AnalyticsTracker analytics;

    public InstallReferrerTracker(Context context, Storage storage, AnalyticsTracker analytics) {
        this.context = context;
        this.storage = storage;
        this.analytics = analytics;
    }

    public void markTracked() {
        storage.putBoolean(KEY_INSTALL_TRACKED, true);
    }
}
