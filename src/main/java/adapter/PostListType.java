package adapter;

/**
 * Which feed a post list shows: one circle's feed, the feed of all the user's circles, or a
 * discussion feed (the item factory's section headers and pledge photos depend on it).
 */
public enum PostListType {
    CIRCLES_SINGLE,
    CIRCLES_AGGREGATED,
    DISCUSSION
}
