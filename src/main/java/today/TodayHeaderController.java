package today;

/**
 * A type that app.injection.ActivityComponentImpl (todayHeaderControllerProvider) binds; no line of the program calls a member of it yet.
 */
public class TodayHeaderController {
}

