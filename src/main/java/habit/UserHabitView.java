package habit;

import co.sylavik.shared.data.UserHabit;
import presenter.ScreenNamed;

/** A screen that shows one user habit. */
public interface UserHabitView extends ScreenNamed {
    void showUserHabit(UserHabit userHabit, Boolean available);
}
