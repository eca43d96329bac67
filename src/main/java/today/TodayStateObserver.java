package today;

/**
 * A type that app.injection.ActivityComponentImpl (todayStateObserverProvider) binds; no line of the program calls a member of it yet.
 */
public class TodayStateObserver {
}

