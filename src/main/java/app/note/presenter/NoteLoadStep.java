/*
 * Final step of a note load: on success it hands the captured note, flag, prompt and placeholder
 * to a NoteViewAction for the view and records the loaded habit on the presenter.
 */
package app.note.presenter;

import co.sylavik.shared.data.Habit;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import java.util.Optional;

public final class NoteLoadStep implements Continuation2 {
    public final HabitNotePresenter presenter;
    public final Capture noteCapture;
    public final Capture flagCapture;
    public final Capture promptCapture;
    public final Capture placeholderCapture;
    public final boolean flag;

    public NoteLoadStep(HabitNotePresenter habitNotePresenter, Capture noteCapture, Capture flagCapture, Capture promptCapture, Capture placeholderCapture, boolean flag) {
        this.presenter = habitNotePresenter;
        this.noteCapture = noteCapture;
        this.flagCapture = flagCapture;
        this.promptCapture = promptCapture;
        this.placeholderCapture = placeholderCapture;
        this.flag = flag;
    }

    @Override
    public final Object continueWith(Task2 task) {
        HabitNotePresenter habitNotePresenter = this.presenter;
        // A faulted task or a null result leaves both the view and loadedHabit untouched.
        if (!(task.isFaulted() || task.getResult() == null)) {
            habitNotePresenter.withView(new NoteViewAction(habitNotePresenter, this.noteCapture, this.flagCapture, this.promptCapture, this.placeholderCapture, task, this.flag));
            habitNotePresenter.loadedHabit = Optional.of((Habit) task.getResult());
        }
        // Returns null in every case, so any step chained after this one gets no result.
        return null;
    }
}
