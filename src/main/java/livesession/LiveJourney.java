package livesession;

/**
 * Value type that represents a Live Journey.
 */
public abstract class LiveJourney implements DiscussionFeedHolder {
}
