/*
 * Declares the operations an add-habits presenter offers to its AddHabitsView, most of them
 * returning a Task so callers can chain work on completion.
 */
package app.ritual2;

import presenter.BasePresenter;

import app.task.Task;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;

public abstract class AddHabitsPresenterBase extends BasePresenter<AddHabitsView> {

    public abstract Task<Void> resetRitual();

    public abstract Task<Void> loadRitual(long settingsId);

    public abstract Task<UserHabit> addHabitToRitual(Habit habit, boolean ignoreTooManyHabitsWarning);

    public abstract Task<UserHabit> loadHabitsForGoal(String goalId, boolean evaluateGoal);

    public abstract Task<Void> deleteHabit(Habit habit);

    /**
     * Returns nothing; in AddHabitsPresenter the outcome reaches the view only through the
     * presenter.
     */
    public abstract void onHabitSelected(String habitId);

    public abstract void setIgnoreTooManyHabitsWarning(Boolean ignore);

    public abstract Task<Void> createCustomHabit(String habitName, String habitIconResName, String serverUrl);
}
