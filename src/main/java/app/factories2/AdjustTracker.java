/*
 * Forwards analytics events to the Adjust SDK and keeps Adjust's session state in step with the
 * app's activities. The constructor sets everything up in a fixed order: a production AdjustConfig
 * built from the app token, an attribution listener, the third-party sharing options,
 * Adjust.onCreate, and finally registration for activity lifecycle callbacks. After that, track()
 * turns each event name into an Adjust event token, and the resume and pause callbacks report
 * foreground changes to Adjust.
 */
package app.factories2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.compose.ui.platform.b2_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustThirdPartySharing;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.callbacks3.CallbackDispatcher;
import app.storage.UserStorage;
import app.time.Clock;

import org.joda.time.DateTime;

import pager.AttributionTokens;

public final class AdjustTracker implements Application.ActivityLifecycleCallbacks, AnalyticsEvent.Tracker {
    public final UserStorage sessionStore;
    public final AnalyticsTracker analyticsTracker;
    public final Clock clock;
    public final AttributionTokens adjustSettings;
    /**
     * The clock's time, read once when the tracker is built.
     */
    public final DateTime createdAt;

    public AdjustTracker(Application application,
                         UserStorage sessionStore,
                         AnalyticsTracker analyticsTracker,
                         Clock clock,
                         AttributionTokens adjustSettings) {
        this.sessionStore = sessionStore;
        this.analyticsTracker = analyticsTracker;
        this.clock = clock;
        this.adjustSettings = adjustSettings;
        this.createdAt = clock.now();
        AdjustConfig config = new AdjustConfig(application, adjustSettings.appToken, "production");
        // Attribution changes are delivered to a CallbackDispatcher built from this tracker and
        // 13.
        config.setOnAttributionChangedListener(new CallbackDispatcher(this, 13));
        // Share consent flags for Google ads with Adjust
        AdjustThirdPartySharing dataSharingOptions = new AdjustThirdPartySharing(null);
        dataSharingOptions.addGranularOption("google_dma", "eea", "1");
        dataSharingOptions.addGranularOption("google_dma", "ad_personalization", "1");
        dataSharingOptions.addGranularOption("google_dma", "ad_user_data", "1");
        Adjust.trackThirdPartySharing(dataSharingOptions);

        Adjust.onCreate(config);
        // Registration comes last, so lifecycle callbacks reach this tracker only after
        // Adjust.onCreate has run.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void identify() {

    }

    @Override
    public void track(String event, AnalyticsEvent.EventParams params, String extra, UserTraitsBuilder.TraitsCollector traitsCollector, long timestamp) {
        // The event name is the key into the configured eventTokens. Params, extra, traits and
        // timestamp are not passed on to Adjust.
        String eventToken = adjustSettings.eventTokens.get(event);
        // When b2_2.v0 returns true for the looked-up token, the event is dropped without any
        // Adjust call.
        if (b2_2.v0(eventToken)) {
            return;
        }
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }

    @Override
    public boolean canHandleDevEvents() {
        return false;
    }

    @Override
    public boolean isSynchronous() {
        return false;
    }

    @Override
    public void flush() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resumed activity goes to Adjust.onResume and each paused one to Adjust.onPause. The
        // other lifecycle callbacks do nothing.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
