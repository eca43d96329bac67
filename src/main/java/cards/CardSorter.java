package cards;

import app.time.DateUtils;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;

import feed2.RitualHabitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a ritual's habits into the rows of its ritual card (feed2.ItemFactory orders them after).
 */
public final class CardSorter {

    /**
     * One row per habit in the given order: the habit id as key, its name as name and title, its
     * icon, and whether it was done today. A habit loaded without its Habit has no name or icon.
     */
    public List<RitualHabitItem> toItems(List<UserHabit> ritualHabits) {
        List<RitualHabitItem> items = new ArrayList<>();
        for (int i = 0; i < ritualHabits.size(); i++) {
            UserHabit userHabit = ritualHabits.get(i);
            Habit habit = userHabit.getHabit();
            String name = userHabit.getHabitName();
            items.add(new RitualHabitItem(i, userHabit.getHabitId(), name, habit != null ? habit.getIcon() : null,
                    name, DateUtils.isToday(userHabit.getLastDone())));
        }
        return items;
    }
}
