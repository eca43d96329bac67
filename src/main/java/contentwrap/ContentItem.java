package contentwrap;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

/**
 * One row the ritual play screen lists (LorviTroView.showItems): a habit of the ritual at its
 * place in the run, with the number of habits.
 */
public final class ContentItem implements IndexedItem {
    public final Habit item;
    public final Ritual owner;
    public final int index;
    public final int total;

    public ContentItem(int index, int total, Habit item, Ritual owner) {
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
