package app.feedrepository;

import app.feed3.FeedService;

/**
 * The feed backend as the member list reaches it: its service, through which members are loaded
 * and removed.
 */
public final class FeedRepository {
    public final FeedService service;

    public FeedRepository(FeedService service) {
        this.service = service;
    }
}
