package app.camera;

/**
 * String-builder helpers: a builder that already holds a text and the separator that follows it,
 * so the caller appends the next part (a year after a date, an anchor after an address).
 */
public final class SolneZoBadgeBinder {
    private SolneZoBadgeBinder() {
    }

    /** A builder holding {@code text} followed by {@code separator}. */
    public static StringBuilder concatWithSeparator(String text, String separator) {
        return new StringBuilder().append(text).append(separator);
    }

    /** Same as {@link #concatWithSeparator}, under the name the date formatter calls. */
    public static StringBuilder builderOf(String text, String separator) {
        return concatWithSeparator(text, separator);
    }

    /** Same as {@link #concatWithSeparator}, under the name the date picker action calls. */
    public static StringBuilder newBuilder(String text, String separator) {
        return concatWithSeparator(text, separator);
    }
}
