/*
 * Immutable ContentItem holding a Habit, the Ritual that owns it, an index and a total, each
 * readable as a public final field or through its getter.
 */
package contentwrap;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

public final class StreamItem implements ContentItem {
    public final Habit item;
    public final Ritual owner;
    public final int index;
    public final int total;

    /**
     * The constructor stores every argument as given, with no null or range checks on any of them.
     */
    public StreamItem(int index, int total, Habit item, Ritual owner) {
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
