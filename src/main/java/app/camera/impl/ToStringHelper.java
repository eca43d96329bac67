package app.camera.impl;

/**
 * Ends the toString texts that callers build: each method appends the value and the closing text
 * to the builder and gives the whole text.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    private static String close(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String appendAndClose(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String finishWith(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String finishWithString(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String appendIntAndClose(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String finishWithInt(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        return close(builder, value, suffix);
    }

    /** Appends both values and gives the whole text. */
    public static String appendAll(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    /** The text of an int-kept enum value: its number, or "null" for 0. */
    public static String asString(int value) {
        return value == 0 ? "null" : String.valueOf(value);
    }
}
