package livefeed;

import feed.FeedId;

/**
 * The id of a live feed: a hosted live challenge's discussion feed, known by its plain id.
 */
public class LiveFeed extends FeedId {

    public LiveFeed(String id) {
        super(id);
    }
}
