package content;

/**
 * A type that app.injection.ActivityComponentImpl (contentRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class ContentRepository {
    public final Object appComponent;
    public final Object contentStorage;
    public final Object contentDownloader;
    public final Object eventTracker;

    /** app.factories.ServiceFactory2 builds it with these values, kept as given. */
    public ContentRepository(Object appComponent, Object contentStorage, Object contentDownloader, Object eventTracker) {
        this.appComponent = appComponent;
        this.contentStorage = contentStorage;
        this.contentDownloader = contentDownloader;
        this.eventTracker = eventTracker;
    }
}
