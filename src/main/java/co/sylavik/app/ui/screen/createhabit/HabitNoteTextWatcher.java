package co.sylavik.app.ui.screen.createhabit;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the create-habit form's note question field: every edit hands the text to the presenter
 * as the habit's description.
 */
public final class HabitNoteTextWatcher implements TextWatcher {
    public final CreateHabitFragment fragment;

    public HabitNoteTextWatcher(CreateHabitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.habitPresenter.setDescription(fragment.habitQuestionForNote.getText().toString());
    }
}
