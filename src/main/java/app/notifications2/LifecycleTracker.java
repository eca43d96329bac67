package app.notifications2;

/**
 * The lifecycle tracker OnBoardingActivity declares as an injected field (no member of it is called
 * and the activity injector does not set it).
 */
public final class LifecycleTracker {
}
