package functional;

import java.util.function.Predicate;

/**
 * Predicates for stream filters.
 */
public final class Predicates {
    private Predicates() {
    }

    /** Keeps the non-null elements. */
    public static final class NotNull<T> implements Predicate<T> {
        @Override
        public boolean test(T value) {
            return value != null;
        }
    }
}
