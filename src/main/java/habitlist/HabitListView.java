package habitlist;

import co.sylavik.shared.data.UserHabit;

import presenter.ScreenNamed;

/**
 * A list of the user's habits.
 */
public interface HabitListView extends ScreenNamed {
    /** Shows the habit at its position in the list. */
    void showHabitAt(UserHabit userHabit, int position);
}
