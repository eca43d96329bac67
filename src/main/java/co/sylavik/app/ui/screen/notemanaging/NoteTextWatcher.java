/*
 * Runs on each text change in the note editor: it marks the activity as edited, refreshes the
 * character counter and enables or disables the save button, swapping its icon to match.
 */
package co.sylavik.app.ui.screen.notemanaging;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.R;

public final class NoteTextWatcher implements TextWatcher {
    public final NoteManagingActivity activity;

    public NoteTextWatcher(NoteManagingActivity noteManagingActivity) {
        this.activity = noteManagingActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        NoteManagingActivity noteManagingActivity = this.activity;
        // Any change counts as an edit, even one that returns the text to what it was.
        noteManagingActivity.hasEdits = true;
        noteManagingActivity.updateCharacterCount();
        // Leading and trailing spaces are ignored, so whitespace-only differences are compared on
        // the trimmed text.
        String trim = noteManagingActivity.binding.noteEditText.getText().toString().trim();
        // In edit mode saving is only enabled when the text differs from the stored description.
        if (noteManagingActivity.noteEditMode
                ? noteManagingActivity.note != null && b2_2.t0(trim) && !trim.equals(noteManagingActivity.note.getDescription())
                : b2_2.t0(trim)) {
            noteManagingActivity.binding.saveButton.setEnabled(true);
            noteManagingActivity.binding.saveButton.setImageResource(R.drawable.ic_save_note);
            return;
        }
        // When the condition fails, the button is disabled and shows the disabled icon.
        noteManagingActivity.binding.saveButton.setEnabled(false);
        noteManagingActivity.binding.saveButton.setImageResource(R.drawable.ic_save_note_disabled);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
