/*
 * Callbacks the create-habit presenter drives: the merged item list, loading state and messages,
 * the habit's details, reminder and preview screens, and the premium upsell.
 */
package app.habit3;

import co.sylavik.shared.data.Habit;
import app.habit.flags.HabitFlags;
import presenter.ScreenNamed;

import java.util.ArrayList;

public interface CreateHabitView extends ScreenNamed {
    void showItems(ArrayList<HabitFlags> flags);

    void setLoading(boolean loading);

    void showMessage(String message);

    void showHabitDetails(Habit habit);

    void showHabitReminder(Habit habit, boolean showMessage);

    void showHabitPreview(Habit habit);

    void showPremiumUpsell();

    void hideLoading();
}
