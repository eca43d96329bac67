package strings;

/**
 * String joining used by log messages.
 */
public final class Concat {
    private Concat() {
    }

    /**
     * A null value is written as "null".
     */
    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
