package alarm;

/**
 * A type that app.injection.ActivityComponentImpl (habitEventSchedulerProvider) binds; no line of the program calls a member of it yet.
 */
public class HabitEventScheduler {
}

