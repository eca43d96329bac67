/*
 * Reports the outcome of the first remote-config fetch as the analytics event Initial RC Source
 * Fetched. The event carries the source label, Success or Fail, and a version. The analytics
 * tracker comes from a Lazy and is resolved only when an event is sent.
 */
package app.analytics;

import app.camera.EnumNames;
import app.storage.ExperimentStorage;
import app.storage.Storage;

import co.sylavik.shared.util.Lazy;

import holdout.PrefsWrapper;

public final class RemoteConfigSourceTracker {
    public final Lazy<AnalyticsTracker> analyticsProvider;
    public final PrefsWrapper configStore;
    public final ExperimentStorage configSource;

    public RemoteConfigSourceTracker(PrefsWrapper prefsWrapper, Storage storage, Lazy<AnalyticsTracker> lazy) {
        this.configStore = prefsWrapper;
        // The Storage passed in is wrapped in a new ExperimentStorage.
        this.configSource = new ExperimentStorage(storage);
        this.analyticsProvider = lazy;
    }

    /**
     * The value of i does two jobs: EnumNames.toLabel(i) turns it into the Source label, and it
     * chooses the version. A value of 2 reads holdout_key from the stored prefs, which is null
     * when absent, and any other value uses default. For example, (2, false) sends Type Fail with
     * the stored holdout key.
     */
    public final void trackInitialFetch(int i, boolean z) {
        String str;
        String str2;
        if (z) {
            str = "Success";
        } else {
            str = "Fail";
        }
        if (i == 2) {
            str2 = this.configStore.prefs.getString("holdout_key", null);
        } else {
            str2 = "default";
        }
        this.analyticsProvider.get().trackEventWithProperties("Initial RC Source Fetched", new AnalyticsEvent.EventParams("Source", EnumNames.toLabel(i), "Type", str, "Version", str2));
    }
}
