package discover;

/**
 * A type that app.injection.ActivityComponentImpl (discoverFactory) binds; no line of the program calls a member of it yet.
 */
public class DiscoverFactory {
}

