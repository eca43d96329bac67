package strings;

/**
 * StringBuilder helpers used by log messages.
 */
public final class Builders {
    private Builders() {
    }

    /**
     * Appends the value and the closing text, and returns the whole string.
     */
    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
