package media;

/**
 * A type that app.injection.ActivityComponentImpl (mediaPlayerFactory, mediaPlayerFactory2) binds; no line of the program calls a member of it yet.
 */
public class MediaPlayerFactory {
}

