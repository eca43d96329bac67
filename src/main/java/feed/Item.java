package feed;

/**
 * An entry of a feed list: a post, a section marker or a notification.
 */
public interface Item {
}
