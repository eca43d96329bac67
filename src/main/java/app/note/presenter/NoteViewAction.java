/*
 * View action that renders a loaded note screen from the Capture holders filled by earlier Task2
 * steps: a captured note selects the existing-note prompt, otherwise the loaded habit gets the
 * journal prompt.
 */
package app.note.presenter;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import app.task.Capture;
import app.task.Task2;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class NoteViewAction implements BasePresenter.ViewAction {
    public final HabitNotePresenter presenter;
    public final Capture noteCapture;
    public final Capture flagCapture;
    public final Capture promptCapture;
    public final Task2 task;
    public final Capture placeholderCapture;

    public NoteViewAction(HabitNotePresenter habitNotePresenter, Capture noteCapture, Capture flagCapture, Capture promptCapture, Capture placeholderCapture, Task2 task, boolean flag) {
        this.presenter = habitNotePresenter;
        this.noteCapture = noteCapture;
        this.flagCapture = flagCapture;
        this.promptCapture = promptCapture;
        this.task = task;
        this.placeholderCapture = placeholderCapture;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        NoteView noteView = (NoteView) screenNamed;
        HabitNotePresenter habitNotePresenter = this.presenter;
        // With a captured note, the prompt capture is passed as the view's placeholder argument
        // and the placeholder capture is not read.
        if (this.noteCapture.hasValue()) {
            Note note = (Note) this.noteCapture.getValue();
            int noteCharacterLimit = habitNotePresenter.noteCharacterLimit();
            ((Boolean) this.flagCapture.getValue()).booleanValue();
            String prompt = (String) this.promptCapture.getValue();
            ((Note) this.noteCapture.getValue()).getCreatedAt();
            noteView.showHabitPrompt(note, noteCharacterLimit, prompt);
            return;
        }
        // Without a note, the habit comes from the task this action was built with; NoteLoadStep
        // creates the action only when that result is non-null.
        Habit habit = (Habit) this.task.getResult();
        int noteCharacterLimit = habitNotePresenter.noteCharacterLimit();
        ((Boolean) this.flagCapture.getValue()).booleanValue();
        noteView.showJournalPrompt(habit, noteCharacterLimit, (String) this.promptCapture.getValue(), (String) this.placeholderCapture.getValue());
    }
}
