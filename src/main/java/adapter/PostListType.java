package adapter;

/**
 * Which feed a post list shows: one circle's feed or the feed of all the user's circles.
 */
public enum PostListType {
    CIRCLES_SINGLE,
    CIRCLES_AGGREGATED
}
