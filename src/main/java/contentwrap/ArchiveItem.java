/*
 * Immutable IndexedItem holding a Habit, its owning Ritual, an index and a total; the public final
 * fields and the getters return the same values.
 */
package contentwrap;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

public final class ArchiveItem implements IndexedItem {
    public final Habit item;
    public final Ritual owner;
    public final int index;
    public final int total;

    /**
     * Nothing is checked here: a null item or owner and any index or total are stored as given.
     */
    public ArchiveItem(int index, int total, Habit item, Ritual owner) {
        this.item = item;
        this.owner = owner;
        this.index = index;
        this.total = total;
    }

    @Override
    public final Ritual getOwner() {
        return this.owner;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Habit getItem() {
        return this.item;
    }

    @Override
    public final int getTotal() {
        return this.total;
    }
}
