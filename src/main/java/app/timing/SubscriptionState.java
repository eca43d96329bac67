package app.timing;

/**
 * What EventBuffer.setListener takes; no line of the program calls a member of it yet.
 */
public interface SubscriptionState {
}
