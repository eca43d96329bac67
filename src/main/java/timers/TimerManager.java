package timers;

/**
 * A type that app.injection.ActivityComponentImpl (timerManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class TimerManager {
}

