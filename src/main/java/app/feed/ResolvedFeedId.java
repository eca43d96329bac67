package app.feed;

import livefeed.LiveFeed;

/**
 * A live feed whose id is already known (resolved), as opposed to one still to be looked up.
 */
public class ResolvedFeedId extends LiveFeed {
    public final String feedId;

    public ResolvedFeedId(String feedId) {
        super(feedId);
        this.feedId = feedId;
    }
}
