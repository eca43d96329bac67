package widgets;

/**
 * A type that app.injection.ActivityComponentImpl (widgetUpdaterProvider) binds; no line of the program calls a member of it yet.
 */
public class WidgetUpdater {
    public final Object context;
    public final Object eventTracker;
    public final Object backgroundScheduler;
    public final Object widgetDataProvider;

    /** app.factories.SecondaryServiceFactory builds it with these values, kept as given. */
    public WidgetUpdater(Object context, Object eventTracker, Object backgroundScheduler, Object widgetDataProvider) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.backgroundScheduler = backgroundScheduler;
        this.widgetDataProvider = widgetDataProvider;
    }
}
