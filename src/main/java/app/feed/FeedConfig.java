package app.feed;

/**
 * How a circle's feed is shown: its cover photo and which of its parts appear. {@link Feed} holds
 * the values; a {@link Builder} collects them first.
 */
public abstract class FeedConfig {

    /** Collects a feed config's values before it is built. */
    public abstract static class Builder {
    }
}
