package app.ui.adapter;

import app.feed.model.FeedTopBar;

/**
 * The top bar row of a discussion feed (layout_discussion_top_bar): the feed's top bar and the
 * current user's id.
 */
public final class DiscussionTopBarItem {
    public final String userId;
    public final FeedTopBar topBar;

    public DiscussionTopBarItem(String userId, FeedTopBar topBar) {
        this.userId = userId;
        this.topBar = topBar;
    }
}
