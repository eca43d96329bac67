package app.notes.ui;

import co.sylavik.shared.data.Note;

/**
 * Told when a note of the note list is tapped.
 */
public interface NoteListener {
    void onNoteClicked(Note note);
}
