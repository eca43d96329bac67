package app.camera;

/**
 * String-builder helpers: a builder that already holds a text and the separator that follows it,
 * so the caller appends the next part (a year after a date, an anchor after an address).
 */
public final class StringHelpers {
    private StringHelpers() {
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

    /**
     * The name of a surface's config type code (see SurfaceConfig) for logs: "null" for 0, the
     * number itself for a code outside 1..5.
     */
    public static String nameOf(int configType) {
        switch (configType) {
            case 0:
                return "null";
            case 1:
                return "PRIV";
            case 2:
                return "YUV";
            case 3:
                return "JPEG";
            case 4:
                return "JPEG_R";
            case 5:
                return "RAW";
            default:
                return String.valueOf(configType);
        }
    }
}
