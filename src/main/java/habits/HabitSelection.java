package habits;

import app.repository.UserHabitRepository;

/**
 * The user habits of a ritual and the sorter that picks those still to do.
 */
public final class HabitSelection {
    public final UserHabitRepository userHabitRepository;
    public final HabitSorter sorter;

    public HabitSelection(UserHabitRepository userHabitRepository, HabitSorter sorter) {
        this.userHabitRepository = userHabitRepository;
        this.sorter = sorter;
    }
}
