/*
 * View contract for the note screen; NoteViewAction calls showHabitPrompt when a note was captured
 * and showJournalPrompt otherwise, and passes the remote-config character limit to both.
 */
package app.note.presenter;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import presenter.ScreenNamed;

public interface NoteView extends ScreenNamed {
    void showLoading();

    void showJournalPrompt(Habit habit,
                           int noteCharactersLimit,
                           String filledNoteQuestion,
                           String filledNotePlaceholder);

    void showHabitPrompt(Note note,
                         int noteCharactersLimit,
                         String filledNotePlaceholder);

    void hideKeyboard();

    void onDismiss();

    /** Opens the screen's note again (app.sections.model.RefreshDayCommand 21). */
    void showNote();
}
