/*
 * Text watcher for the note question field: each finished edit passes the text through b2_2.q,
 * stores the result as the habit's note question and marks the habit changed. It is attached in
 * showHabit after the habit and any prefill are set, so the prefill is not counted as a change.
 */
package co.sylavik.app.ui.screen.createhabit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Habit;

public final class QuestionNoteWatcher  implements TextWatcher {
    public final CreateMedFragment fragment;

    public QuestionNoteWatcher(CreateMedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the final text matters, so the earlier callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        CreateMedFragment f = this.fragment;
        f.habit.set(Habit.noteQuestion,
                b2_2.q(f.habitQuestionForNote.getText().toString()));
        f.habitChanged = true;
    }
}
