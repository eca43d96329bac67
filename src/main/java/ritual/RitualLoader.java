package ritual;

/**
 * A type that app.injection.ActivityComponentImpl (ritualLoaderProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualLoader {
}

