package images;

/**
 * A type that app.injection.ActivityComponentImpl (imageLoaderFactory) binds; no line of the program calls a member of it yet.
 */
public class ImageLoaderFactory {
}

