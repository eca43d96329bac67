/*
 * Keeps an API client, solneZoDao and the feed post DAO in private final fields that its
 * constructor sets once, with no checks.
 */
package feed;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class FeedPostUploader {
    private final Object apiClient;
    private final Object solneZoDao;
    private final Object feedPostDao;

    public FeedPostUploader(Object apiClient, Object solneZoDao, Object feedPostDao) {
        this.apiClient = apiClient;
        this.solneZoDao = solneZoDao;
        this.feedPostDao = feedPostDao;
    }
}

