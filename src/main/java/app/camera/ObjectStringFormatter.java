package app.camera;

/**
 * Ends a toString text: appends the last value and the closing character to the builder.
 */
public final class ObjectStringFormatter {
    private ObjectStringFormatter() {
    }

    public static String format(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
