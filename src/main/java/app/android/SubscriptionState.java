package app.android;

/**
 * The state object app.android.SessionFactory provides, a new one on each get(); nothing reads a member of it yet.
 */
public final class SubscriptionState {
}
