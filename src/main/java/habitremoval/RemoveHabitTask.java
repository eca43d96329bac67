package habitremoval;

import app.dailycheck2.RitualManager;
import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;

import co.sylavik.shared.data.Habit;

/**
 * The removal of one habit from every ritual that holds it (app.work.tasks.MultiTask kind 18 runs
 * it): the habit and the stores that removal reads and writes.
 */
public final class RemoveHabitTask {
    public final Habit habit;
    public final RitualRepository ritualRepository;
    public final UserHabitRepository userHabitRepository;
    public final RitualManager ritualManager;
    public final ItemRepository itemRepository;

    public RemoveHabitTask(Habit habit, RitualRepository ritualRepository, UserHabitRepository userHabitRepository,
                           RitualManager ritualManager, ItemRepository itemRepository) {
        this.habit = habit;
        this.ritualRepository = ritualRepository;
        this.userHabitRepository = userHabitRepository;
        this.ritualManager = ritualManager;
        this.itemRepository = itemRepository;
    }
}
