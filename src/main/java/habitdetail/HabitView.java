package habitdetail;

import co.sylavik.shared.data.Habit;

import presenter.ScreenNamed;

/**
 * Shows one habit with its presenter's current config value.
 */
public interface HabitView extends ScreenNamed {
    void showHabit(Habit habit, Object config);
}
