package livefeed;

import feed.FeedId;

/**
 * The id of a live feed: a hosted live challenge's discussion feed, known by its plain id.
 */
public class LiveFeed extends FeedId {

    /** The live challenge's title when the feed was opened with one; null for a plain id. */
    private final String title;

    public LiveFeed(String id) {
        this(id, null);
    }

    public LiveFeed(String id, String title) {
        super(id);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
