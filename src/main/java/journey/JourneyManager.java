package journey;

import account.SettingsStorage;
import app.analytics.AnalyticsTracker;
import app.repository.AppComponent;
import journeyapi.JourneyApi;

/**
 * Built by app.factories.ServiceFactory2 (case 14) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class JourneyManager {
    public final AppComponent appComponent;
    public final AnalyticsTracker analyticsTracker;
    public final SettingsStorage settingsStorage;
    public final JourneyApi journeyApi;

    public JourneyManager(AppComponent appComponent, AnalyticsTracker analyticsTracker, SettingsStorage settingsStorage, JourneyApi journeyApi) {
        this.appComponent = appComponent;
        this.analyticsTracker = analyticsTracker;
        this.settingsStorage = settingsStorage;
        this.journeyApi = journeyApi;
    }
}
