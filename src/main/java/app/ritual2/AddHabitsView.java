/*
 * Screen contract the add-habits presenter calls to show habit lists, ritual progress, added and
 * deleted habits, and errors.
 */
package app.ritual2;

import presenter.ScreenNamed;

import co.sylavik.shared.data.Ritual;

import app.sync2.SyncRecord;

import java.util.List;

public interface AddHabitsView extends ScreenNamed {
    void showHabits(List<SyncRecord> habitsForGoal);

    /**
     * Takes the habit's name, not its id.
     */
    void showHabitDeleted(String habitName);

    void showErrorMessage(String errorMessage);

    void showLoadingError(String errorMessage);

    void showHabitsLoaded(String ritualState, List<SyncRecord> habitItems);

    void showRitualProgress(int habitCount, int maxId, Ritual ritual);

    void showHabitAdded(SyncRecord next);
}
