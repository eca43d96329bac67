package app.font;

/**
 * Display labels of content rows. A content row stores its label as shown to the user, so the
 * label of a row's name value is that value; a missing name shows as an empty label.
 */
public final class LabelUtils {

    private LabelUtils() {
    }

    /** The label shown for the name value of a row of the content class {@code owner}. */
    public static String resolve(Class<?> owner, String value) {
        return value == null ? "" : value;
    }
}
