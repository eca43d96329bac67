package feed2;

/**
 * A row of the full-image editorial card: either its media or its footer text.
 */
public abstract class EditorialFullImageItem extends FeedItem {
}
