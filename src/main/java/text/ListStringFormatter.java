package text;

import app.text.StringConcat;

/**
 * Small string joins used by keys and toString methods; updateNode writes a layout node's composite
 * key hash for the app's hand-written composables.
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

    /** Remembers the hash in the composer's slot and hands it to the node's setter. */
    public static void updateNode(int hash, n1.h_2 composer, int value,
            kotlin.jvm.functions.Function2<Object, Integer, kotlin.Unit> setter) {
        la0.c_2.d(hash, composer, value, setter);
    }
}
