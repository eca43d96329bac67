/*
 * Supplies an analytics client for injection: get() takes an instance from x10.a_2.a under a fixed
 * name, sets its h to true, runs e(application) while holding that instance's lock, registers an
 * x10.b_2 built on it as activity lifecycle callbacks only when D is false and a() returns true,
 * and may assign K a server URL.
 */
package app.factories2;

import android.app.Application;

import app.analytics.AnalyticsConfig;

import x10.u_2;

public final class AnalyticsTrackerProvider implements javax.inject.Provider {
    public final Application application;
    public final AnalyticsConfig analyticsConfig;

    public AnalyticsTrackerProvider(Application application, AnalyticsConfig analyticsConfig) {
        this.application = application;
        this.analyticsConfig = analyticsConfig;
    }

    @Override
    public final Object get() {
        x10.e_2 tracker = x10.a_2.a("fabulous");
        tracker.h = true;
        Application application = this.application;
        synchronized (tracker) {
            tracker.e(application);
        }
        if (!tracker.D && tracker.a()) {
            application.registerActivityLifecycleCallbacks(new x10.b_2(tracker));
        }
        String serverUrl = "https://analytics.example/mobile-analytics/".concat("com.example.app/");
        if (!u_2.c(serverUrl)) {
            tracker.K = serverUrl;
        }
        return tracker;
    }
}
