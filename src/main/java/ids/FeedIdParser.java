package ids;

import feedid.FeedIdFactory;
import livefeed.LiveFeed;

/**
 * Turns a feed id read from a share link into the feed it names (app.clicks.TaskDispatcher's
 * share check looks the feed up by it).
 */
public final class FeedIdParser {

    private FeedIdParser() {
    }

    public static LiveFeed parse(String feedId) {
        if (feedId == null || feedId.isEmpty()) {
            throw new IllegalArgumentException("No feed id to parse");
        }
        // Typed as FeedIdFactory types a feed id, so a weekly challenge's feed is its WeeklyFeedId.
        return FeedIdFactory.create(feedId);
    }
}
