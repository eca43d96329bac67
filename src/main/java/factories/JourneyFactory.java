package factories;

/**
 * A type that app.injection.ActivityComponentImpl (journeyFactory) binds; no line of the program calls a member of it yet.
 */
public class JourneyFactory {
}

