package contentwrap;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

/**
 * A habit of a ritual at its place in the ritual's run: the habit, its ritual, its index and the
 * number of habits.
 */
public interface IndexedItem {
    Ritual getOwner();

    int getIndex();

    Habit getItem();

    int getTotal();
}
