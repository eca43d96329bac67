/*
 * Callbacks the habit repository presenter drives: the item list, loading state, save
 * confirmation, a single habit and the list of time slots.
 */
package app.habit3;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.enums.RitualType;
import app.habit.flags.HabitFlags;
import presenter.ScreenNamed;

import java.util.ArrayList;
import java.util.List;

public interface HabitRepositoryView extends ScreenNamed {

    void showItems(ArrayList<HabitFlags> flags);

    void setLoading(boolean loading);

    void showSaveSuccess();

    void showHabit(Habit ritual);

    void showTimeSlots(List<RitualType> slots);
}
