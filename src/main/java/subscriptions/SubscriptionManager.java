package subscriptions;

/**
 * A type that app.injection.ActivityComponentImpl (subscriptionManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class SubscriptionManager {
}

