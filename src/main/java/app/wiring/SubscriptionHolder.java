package app.wiring;

/**
 * The member list presenter's subscriptions. No line of the program calls a member of it yet.
 */
public final class SubscriptionHolder {
}
