package lifecycle;

/**
 * A type that app.injection.ActivityComponentImpl (lifecycleObserverFactory, lifecycleObserverFactory2, lifecycleObserverFactory3) binds; no line of the program calls a member of it yet.
 */
public class LifecycleObserverFactory {
}

