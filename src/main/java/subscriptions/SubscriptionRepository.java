package subscriptions;

/**
 * A type that app.injection.ActivityComponentImpl (subscriptionRepositoryProvider) binds; no line of the program calls a member of it yet.
 */
public class SubscriptionRepository {
}

