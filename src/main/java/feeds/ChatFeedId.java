package feeds;

import feed.FeedId;

/** A chat's feed, named by its path. */
public class ChatFeedId extends FeedId {
    public final String path;

    public ChatFeedId(String path) {
        super(path);
        this.path = path;
    }
}
