package feedid;

import feed.FeedId;
import feeds.WeeklyFeedId;
import livefeed.LiveFeed;

/**
 * Makes the feed id of a live challenge from its plain id, as a deep link or an older intent
 * extra carries it.
 */
public final class FeedIdFactory {

    private FeedIdFactory() {
    }

    public static LiveFeed create(String id) {
        // A weekly challenge's feed is a WeeklyFeedId, the form LiveDravoVioManagerImpl finds the
        // weekly challenges by: its collection is the id without the start date, its challenge the
        // skill track id.
        if (FeedId.isWeeklyFeedId(id)) {
            String[] parts = id.split("\\.");
            return new WeeklyFeedId(id, parts[0] + "." + parts[1] + "." + parts[2], parts[2], new FeedId(id).getStartDate());
        }
        return new LiveFeed(id);
    }
}
