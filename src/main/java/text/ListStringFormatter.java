package text;

import app.text.StringConcat;

/**
 * Small string joins used by keys and toString methods.
 */
public final class ListStringFormatter {
    private ListStringFormatter() {
    }

    /** first, separator and second in a row. */
    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Appends the value, then the closing text, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, String closing) {
        return builder.append(value).append(closing).toString();
    }

    /** A builder holding the parts one after the other, for the caller to append more to. */
    public static StringBuilder concatBuilder(String... parts) {
        return new StringBuilder(StringConcat.concat((Object[]) parts));
    }
}
