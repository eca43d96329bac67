/*
 * Accepts a value whose name is absent from the excluded set, with the mode choosing what is
 * compared.
 */
package circles2;

import com.google.common.collect.x2_2;

import java.io.File;
import java.util.Set;
import java.util.function.Predicate;

public final class ExcludeNamesPredicate implements Predicate {
    public final int mode;
    public final Set excluded;

    public ExcludeNamesPredicate(Set excluded, int mode) {
        this.mode = mode;
        this.excluded = excluded;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.mode) {
            case 0:
                return !this.excluded.contains((String) o);
            case 1:
                // Only the last path element is compared, so "a/b/c.png" is checked as "c.png".
                return !this.excluded.contains(new File((String) o).getName());
            default:
                // Any other mode compares the value itself.
                int guavaConstant = x2_2.e;
                return !this.excluded.contains(o);
        }
    }
}
