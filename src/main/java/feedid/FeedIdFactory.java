package feedid;

import livefeed.LiveFeed;

/**
 * Makes the feed id of a live challenge from its plain id, as a deep link or an older intent
 * extra carries it.
 */
public final class FeedIdFactory {

    private FeedIdFactory() {
    }

    public static LiveFeed create(String id) {
        return new LiveFeed(id);
    }
}
