/*
 * Text watcher for the name field of CreateHabitFragment that reads and writes the fragment's
 * fields directly, so the fragment's views must be bound while it is registered. Before and during
 * each change it calls a() on the error layout. After the change it either hands the new text to
 * the presenter as the title, or switches saving off and shows the name error.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.HabitFormListener;

public final class CreateHabitNameWatcher implements TextWatcher {
    public final CreateHabitFragment fragment;


    public CreateHabitNameWatcher(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        this.fragment.habitNameErrorLayout.a();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.habitNameErrorLayout.a();
    }

    @Override
    public void afterTextChanged(Editable s) {
        CreateHabitFragment f = this.fragment;
        String habitName = f.habitNameEditText.getText().toString();
        if (!b2_2.v0(habitName)) {
            f.habitPresenter.setTitle(habitName);
        } else {
            // When b2_2.v0 is true for the text, saving is first switched off through
            // nameCheckListener, which is skipped if no listener is set. The error message is then
            // shown and focus is pulled back to the field.
            HabitFormListener listener = f.nameCheckListener;
            if (listener != null) {
                listener.updateSaveState(null, null, false);
            }

            String message = f.getResources().getString(R.string.create_habit_name_error);
            f.habitNameErrorLayout.setError(message);
            f.habitNameEditText.requestFocus();
        }
    }
}
