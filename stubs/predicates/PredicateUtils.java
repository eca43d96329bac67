// Stand-in for Guava's Predicates as the shipped build names it, of which the app calls combine:
// Predicates.and, handed on to Guava.
package predicates;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public final class PredicateUtils {
    private PredicateUtils() {
    }

    /** Passes what both predicates pass; second is asked only when first passes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Predicate combine(Predicate first, Predicate second) {
        return Predicates.and(first, second);
    }
}
