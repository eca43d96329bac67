package app.habitdetail;

import co.sylavik.shared.data.UserHabit;

/**
 * The habit detail screen as its presenter drives it: shows the habit, switches edit mode, asks
 * before deleting and closes.
 */
public interface HabitDetailView {
    void showUserHabit(UserHabit userHabit);

    void setEditMode(boolean editMode);

    void showUpdated();

    void showDeleteConfirmation();

    void close();
}
