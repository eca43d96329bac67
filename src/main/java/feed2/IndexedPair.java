package feed2;

import app.editorial3.EditorialCardItem;

/**
 * An editorial card with its position among the cards it was counted with (ConfigMapper 16 gives
 * each card the next index of a shared counter).
 */
public final class IndexedPair {
    public final EditorialCardItem item;
    public final int index;

    public IndexedPair(EditorialCardItem item, int index) {
        this.item = item;
        this.index = index;
    }
}
