package livefeed;

/**
 * Null-safe checks on text.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
