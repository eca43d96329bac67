package habits;

import co.sylavik.app.ui.views.UserHabitPopupWindow;
import co.sylavik.shared.data.UserHabit;

/** The actions of one habit's popup menu: the row (holder) it opened from and its habit. */
public final class UserHabitMenuListener implements UserHabitPopupWindow.HabitActionListener {
    public final UserHabitItemController holder;
    public final UserHabit userHabit;

    public UserHabitMenuListener(UserHabitItemController holder, UserHabit userHabit) {
        this.holder = holder;
        this.userHabit = userHabit;
    }
}
