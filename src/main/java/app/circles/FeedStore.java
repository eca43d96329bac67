package app.circles;

import org.joda.time.DateTime;

/**
 * The store of the user's feeds that the circles repositories and the create-post presenter are
 * built with. lastUpdated is when the cached feed was last refreshed; a confirmed pledge resets it
 * to the epoch so the feed reads as never updated.
 */
public final class FeedStore {
    public DateTime lastUpdated;

    public FeedStore() {
    }

    /**
     * A deleted circle's posts are in the cached feed; the feed reads as never updated, as after a
     * confirmed pledge, so it is fetched again.
     */
    public final void removeCircle(String circleId) {
        lastUpdated = new DateTime(0L);
    }
}
