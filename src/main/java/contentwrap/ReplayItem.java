/*
 * Immutable IndexedItem carrying a Habit with its owning Ritual, an index and a total; callers may
 * read the public final fields directly or go through the getters.
 */
package contentwrap;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

public final class ReplayItem implements IndexedItem {
    public final Habit item;
    public final Ritual owner;
    public final int index;
    public final int total;

    /**
     * No argument is validated, so null references and any int values for index and total are kept
     * unchanged.
     */
    public ReplayItem(int index, int total, Habit item, Ritual owner) {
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
