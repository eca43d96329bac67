package app.feed.model;

import feed.Item;

/**
 * A section marker in a circle's feed items: the sorting steps put one before the posts of each
 * section, and the feed's item mapper turns it into that section's header.
 */
public enum FeedSection implements Item {
    LATEST_MODERATOR_NOTE,
    ANNOUNCEMENTS,
    RECENT_POSTS,
    LATEST_POSTS
}
