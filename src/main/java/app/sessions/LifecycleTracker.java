package app.sessions;

/**
 * The app session the activity events are counted in (null before the first one) and the app id
 * they are logged under.
 */
public final class LifecycleTracker {
    public static volatile SessionRecord currentSession;
    public static volatile String appId;

    private LifecycleTracker() {
    }
}
