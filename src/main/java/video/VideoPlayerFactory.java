package video;

/**
 * A type that app.injection.ActivityComponentImpl (videoPlayerFactory) binds; no line of the program calls a member of it yet.
 */
public class VideoPlayerFactory {
}

