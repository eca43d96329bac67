package compare;

/**
 * Null-safe equality for the value classes' equals methods.
 */
public final class EqualityChecks {
    private EqualityChecks() {
    }

    /**
     * True when both are null or the first equals the second.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
