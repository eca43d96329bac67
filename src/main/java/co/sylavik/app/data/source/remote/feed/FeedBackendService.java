package co.sylavik.app.data.source.remote.feed;

/**
 * A type that app.factories.DataProviderFactory, app.factories.ManagerFactory uses; no line of the program calls a member of it yet.
 */
public class FeedBackendService {
}
