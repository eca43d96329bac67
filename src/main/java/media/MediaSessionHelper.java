package media;

/**
 * A type that app.injection.ActivityComponentImpl (mediaSessionHelperProvider) binds; no line of the program calls a member of it yet.
 */
public class MediaSessionHelper {
}

