package modules;

/**
 * A type that app.injection.ActivityComponentImpl (activityModule) binds; no line of the program calls a member of it yet.
 */
public class ActivityModule {
}

