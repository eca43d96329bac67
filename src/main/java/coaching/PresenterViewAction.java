package coaching;

import co.sylavik.shared.data.Note;

import app.note.presenter.HabitNotePresenter;
import app.note.presenter.NoteView;
import app.task.Capture;
import app.task.Task2;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action a presenter posts with its finished task and three captures; kind selects what it
 * shows. Kind 3 (app.clicks.ContinuationTask 6, HabitNotePresenter.loadHabitById): the task's
 * result is the loaded note, second holds its filled note question; the note is shown with the
 * question as its prompt.
 */
public final class PresenterViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object presenter;
    public final Task2 task;
    public final Capture first;
    public final Capture second;
    public final Capture third;

    public PresenterViewAction(Object presenter, Task2 task, Capture first, Capture second, Capture third, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.task = task;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 3:
                HabitNotePresenter notePresenter = (HabitNotePresenter) presenter;
                ((NoteView) view).showHabitPrompt((Note) task.getResult(), notePresenter.noteCharacterLimit(), (String) second.getValue());
                return;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
