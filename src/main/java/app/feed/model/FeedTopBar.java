package app.feed.model;

/**
 * The pinned top bar of a live feed (its track, progress and members), which the feed presenter
 * keeps once loaded and hands to the feed's view to show above the posts.
 */
public final class FeedTopBar {
    public FeedTopBar() {
    }
}
