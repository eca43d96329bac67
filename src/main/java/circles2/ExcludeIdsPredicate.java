/*
 * Filters values against a set, with the mode choosing the sense: modes 0, 1 and 2 accept a String
 * that is absent from the set, and any other mode accepts a value that is present in it.
 */
package circles2;

import java.util.Set;
import java.util.function.Predicate;

public final class ExcludeIdsPredicate implements Predicate {
    public final int mode;
    public final Set excluded;

    public ExcludeIdsPredicate(Set excluded, int mode) {
        this.mode = mode;
        this.excluded = excluded;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.mode) {
            case 0:
                return !this.excluded.contains((String) o);
            case 1:
                return !this.excluded.contains((String) o);
            case 2:
                return !this.excluded.contains((String) o);
            default:
                return this.excluded.contains(o);
        }
    }
}
