/*
 * Screen contract a ritual presenter drives: updating a ritual, showing a habit, one user habit,
 * or an empty state.
 */
package app.rituals;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;

import presenter.ScreenNamed;

public interface RitualView extends ScreenNamed {
    void updateRitual(Habit habit, boolean restart);

    void showAldeVan(Habit habit);

    void showItem(UserHabit userHabit);

    void showEmpty();
}
