package app.camera;

/**
 * Text joining helpers (app.inappmessage.BackgroundLoadTask appends a source's name to a skill level id).
 */
public final class TextUtils {
    private TextUtils() {
    }

    /** A builder holding the text and the separator, ready for the next part. */
    public static StringBuilder withSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
