package today;

/**
 * A type that app.injection.ActivityComponentImpl (todayCardFactoryProvider) binds; no line of the program calls a member of it yet.
 */
public class TodayCardFactory {
}

