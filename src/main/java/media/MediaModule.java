package media;

/**
 * A type that app.injection.ActivityComponentImpl (mediaModule) binds; no line of the program calls a member of it yet.
 */
public class MediaModule {
}

