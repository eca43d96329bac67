/*
 * Predicate with two modes chosen at construction. Mode 0 keeps store items whose uid is in the
 * wrapped list. Any other mode keeps editorial cards whose collection content type is absent or is
 * not the wrapped value, compared by reference.
 */
package editorial2;

import app.editorial3.EditorialCardItem;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public final class EditorialStackButtonFilter implements Predicate {
    public final int mode;
    public final Optional filterValue;

    public EditorialStackButtonFilter(Optional optional, int mode) {
        this.mode = mode;
        this.filterValue = optional;
    }

    @Override
    public final boolean test(Object obj) {
        int mode = this.mode;
        Optional optional = this.filterValue;
        switch (mode) {
            case 0: {
                StoreItem storeItem = (StoreItem) obj;
                // Calls get on the Optional, so it must hold a list; the data source builds mode 0
                // only for a present, non-empty list.
                return ((List) optional.get()).contains(storeItem.getUid());
            }
            default: {
                EditorialCardItem editorialCardItem = (EditorialCardItem) obj;
                return !editorialCardItem.getCollectionContentType().isPresent() || editorialCardItem.getCollectionContentType().get() != optional.get();
            }
        }
    }
}
