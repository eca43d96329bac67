package validation;

/**
 * The model checks under their shorter name; they are Preconditions'.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void checkArgument(boolean expression, Object message) {
        Preconditions.checkArgument(expression, message);
    }

    public static <T> T checkNotEmpty(String message, T value) {
        return Preconditions.checkNotEmpty(message, value);
    }

    /**
     * A value that must have been set up before use: null fails as an illegal state.
     */
    public static <T> T checkInitialized(T value, Object message) {
        Preconditions.checkState(value != null, message);
        return value;
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void checkState(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }

    public static <T> T requireNotNull(T value, Object message) {
        return checkInitialized(value, message);
    }

    /** A screen's host that is only there between its attach and detach: null fails. */
    public static <T> T checkAttached(T value, Object message) {
        return checkInitialized(value, message);
    }
}
