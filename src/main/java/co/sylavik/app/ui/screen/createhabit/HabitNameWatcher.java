/*
 * Text watcher for CreateMedFragment's name field that copies every edit into the habit and marks
 * it changed. It either asks the presenter whether a habit with that name exists, or flags the
 * name as invalid and refreshes the save button. Because it writes into habit, it must only fire
 * after showHabit has assigned one.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import co.sylavik.shared.data.Habit;

public final class HabitNameWatcher  implements TextWatcher {
    public final CreateMedFragment fragment;

    public HabitNameWatcher(CreateMedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        // a() is called on the error layout both before and during each change.
        this.fragment.habitNameErrorLayout.a();
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        this.fragment.habitNameErrorLayout.a();
    }

    @Override
    public void afterTextChanged(Editable s) {
        CreateMedFragment f = this.fragment;
        String habitName = f.habitNameEditText.getText().toString();
        f.habit.set(Habit.name, habitName);
        f.habitChanged = true;
        // When b2_2.v0 is false for the text, the existence check goes to the presenter and
        // nameError is left as it is. Only setLoading(false) clears it.
        if (!b2_2.v0(habitName)) {
            f.presenter.checkHabitExists(f.habit);
            return;
        }
        String message = f.getResources().getString(R.string.create_habit_name_error);
        f.nameError = true;
        f.habitNameErrorLayout.setError(message);
        // Focus is pulled back only when the user can still edit the name; in edit mode that means
        // custom habits.
        if (f.isNameEditable()) {
            f.habitNameEditText.requestFocus();
        }
        f.updateSaveButton();
    }
}
