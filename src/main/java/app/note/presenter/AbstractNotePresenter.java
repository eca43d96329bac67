/*
 * Presenter contract for the note screen, driving a NoteView: load a habit by uid or by id, and
 * save or archive a note.
 */
package app.note.presenter;

import co.sylavik.shared.data.Note;

import presenter.BasePresenter;

public abstract class AbstractNotePresenter extends BasePresenter<NoteView> {
    public abstract void loadHabit(String habitUid);

    public abstract void loadHabitById(long habitId);

    public abstract void saveHabit(Note note);

    public abstract void archiveHabit(Note note);
}
