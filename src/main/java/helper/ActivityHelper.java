package helper;

/**
 * A type that app.injection.ActivityComponentImpl (activityHelper) binds; no line of the program calls a member of it yet.
 */
public class ActivityHelper {
}

