package ritual;

/**
 * A type that app.injection.ActivityComponentImpl (ritualModule) binds; no line of the program calls a member of it yet.
 */
public class RitualModule {
}

