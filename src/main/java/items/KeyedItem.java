package items;

/**
 * An item found by its key (FeedItemFinder looks a post up by it).
 */
public abstract class KeyedItem {
    public abstract String getKey();
}
