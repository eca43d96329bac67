package update;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class UpdateRegistry {
    public final update.UpdateSource updateSource;
    public final app.analytics.AnalyticsTracker tracker;

    public UpdateRegistry(update.UpdateSource updateSource, app.analytics.AnalyticsTracker tracker) {
        this.updateSource = updateSource;
        this.tracker = tracker;
    }
}
