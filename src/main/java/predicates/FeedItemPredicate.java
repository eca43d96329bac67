package predicates;

import content.ContentItem;

import feed.Item;

/**
 * Tests on the entries of a feed list.
 */
public final class FeedItemPredicate {

    private FeedItemPredicate() {
    }

    /**
     * Whether the entry is a moderator's post (FeedModeratorPinner pins the first one it meets);
     * section markers and other entries are not.
     */
    public static boolean isOldestModeratorPost(Item item) {
        return item instanceof ContentItem && ((ContentItem) item).isModeratorPost();
    }
}
