/*
 * Holds its four collaborators in private final fields that are assigned once, at construction.
 */
package feed;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class FeedPostService {
    private final Object feedService;
    private final Object feedPostUploader;
    private final Object feedPostDao;
    private final Object eventBus;

    /**
     * Each parameter is typed Object, so any value, null included, is stored without a cast or
     * check.
     */
    public FeedPostService(Object feedService, Object feedPostUploader, Object feedPostDao, Object eventBus) {
        this.feedService = feedService;
        this.feedPostUploader = feedPostUploader;
        this.feedPostDao = feedPostDao;
        this.eventBus = eventBus;
    }
}

