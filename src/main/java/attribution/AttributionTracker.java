package attribution;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class AttributionTracker {
    public final app.storage.UserStorage userStorage;
    public final app.analytics.AnalyticsTracker tracker;

    public AttributionTracker(app.storage.UserStorage userStorage, app.analytics.AnalyticsTracker tracker) {
        this.userStorage = userStorage;
        this.tracker = tracker;
    }
}
