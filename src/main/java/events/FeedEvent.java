package events;

/**
 * An event the circle feed screen reacts to (CircleFeedView.onFeedEvent): the screen expands its
 * app bar for it. No event carries data yet.
 */
public interface FeedEvent {
}
