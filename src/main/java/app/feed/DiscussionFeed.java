package app.feed;

import livefeed.LiveFeed;

/**
 * A live challenge's own discussion feed, known by its id (deep links tell such a challenge apart
 * from one discussed in another feed).
 */
public class DiscussionFeed extends LiveFeed {

    public DiscussionFeed(String id) {
        super(id);
    }
}
