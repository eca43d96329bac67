package app.camera.impl;

/**
 * String building for messages and keys.
 */
public final class Strings {
    private Strings() {
    }

    /** The first string followed by each part's text, null as "null". */
    public static String concat(String first, Object... parts) {
        StringBuilder builder = new StringBuilder(first);
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The builder's text followed by each part's text. */
    public static String concat(StringBuilder builder, Object... parts) {
        return appendParts(builder, parts).toString();
    }

    public static String concatWithObject(String first, Object value) {
        return first + value;
    }

    public static String format(String first, Object value) {
        return first + value;
    }

    /** Appends each part to the builder, in order. */
    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String joinWithSeparator(CharSequence separator, Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinWithSeparator(CharSequence separator, Object... parts) {
        return joinWithSeparator(separator, java.util.Arrays.asList(parts));
    }
}
