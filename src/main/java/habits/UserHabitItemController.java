package habits;

import reorderlist.ReorderListener;

/**
 * A habit row of the reorder list whose menu opens from it: it hands the menu's actions to the
 * screen's reorder listener.
 */
public final class UserHabitItemController {
    public final ReorderListener reorderListener;

    public UserHabitItemController(ReorderListener reorderListener) {
        this.reorderListener = reorderListener;
    }
}
