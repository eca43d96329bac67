package app.subscription;

/**
 * A player's state as its listeners are told it: the value (the timeline) that the timeline
 * listener receives with the change reason.
 */
public final class SubscriptionState {
    public final Object value;

    public SubscriptionState(Object value) {
        this.value = value;
    }
}
