package items;

import coaching.SeriesEntryItem;
import coaching.SeriesItem;

import java.util.Objects;
import java.util.function.Function;

/**
 * Maps a list element to its replacement, picked by kind. Kind 2 (SeriesErrorHandler.apply3): the
 * row of the same entry as the rebuilt item is swapped for it; other rows stay.
 */
public final class ItemReplaceFunction implements Function {
    public final SeriesItem item;
    public final int kind;

    public ItemReplaceFunction(SeriesItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 2:
                if (obj instanceof SeriesEntryItem && item instanceof SeriesEntryItem
                        && Objects.equals(((SeriesEntryItem) obj).getUid(), ((SeriesEntryItem) item).getUid())) {
                    return item;
                }
                return obj;
            default:
                throw new IllegalStateException("ItemReplaceFunction: no step for kind " + kind);
        }
    }
}
