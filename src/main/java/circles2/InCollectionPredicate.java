/*
 * Tests membership in a collection, with the mode choosing what is looked up: a map entry's key in
 * mode 0, a CircleConfig's id in mode 1, and the value itself in any other mode.
 */
package circles2;

import app.circle2.CircleConfig;

import java.util.Collection;
import java.util.Map;
import java.util.function.Predicate;

public final class InCollectionPredicate implements Predicate {
    public final int mode;
    public final Collection collection;

    public InCollectionPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.mode) {
            case 0:
                return this.collection.contains(((Map.Entry) o).getKey());
            case 1:
                return this.collection.contains(((CircleConfig) o).getId());
            default:
                return this.collection.contains(o);
        }
    }
}
