package types;

/**
 * Checks on types (SessionData) that the type descriptors make.
 */
public final class TypeUtils {
    /** The type that has no values. */
    public static final SessionData NOTHING = new SessionData() {
        @Override
        public String toString() {
            return "Nothing";
        }
    };

    private TypeUtils() {
    }

    public static boolean isNothing(SessionData type) {
        return type == NOTHING;
    }
}
