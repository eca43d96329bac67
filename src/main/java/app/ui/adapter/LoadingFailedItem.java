package app.ui.adapter;

import feed2.FeedItem;

/**
 * The row a feed shows when its items failed to load (layout_loading_feed_failed); the post list
 * binds its retry listener to it.
 */
public class LoadingFailedItem extends FeedItem {
    @Override
    public String getKey() {
        return "loading_failed";
    }
}
