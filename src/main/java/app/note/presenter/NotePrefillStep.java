/*
 * Task2 continuation that prefills a new note. When no existing note has been captured, it looks
 * up note content for the habit uid at the current clock time and copies its prefilled text and
 * title into the placeholder and prompt holders.
 */
package app.note.presenter;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.ruleengine.data.NoteContent;

import androidx.compose.ui.platform.b2_2;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import java.util.Optional;

import org.joda.time.DateTime;

public final class NotePrefillStep implements Continuation2 {
    public final HabitNotePresenter presenter;
    public final Capture noteCapture;
    public final Capture placeholderCapture;
    public final String habitUid;
    public final boolean skipTitle;
    public final Capture promptCapture;

    public NotePrefillStep(HabitNotePresenter habitNotePresenter, Capture noteCapture, Capture placeholderCapture, Capture promptCapture, String habitUid, boolean skipTitle) {
        this.presenter = habitNotePresenter;
        this.noteCapture = noteCapture;
        this.placeholderCapture = placeholderCapture;
        this.habitUid = habitUid;
        this.skipTitle = skipTitle;
        this.promptCapture = promptCapture;
    }

    @Override
    public final Object continueWith(Task2 task) {
        HabitNotePresenter habitNotePresenter = this.presenter;
        // All work is skipped when a note was already captured or a placeholder exists, so this
        // step never overwrites those values.
        if (!this.noteCapture.hasValue()) {
            Capture placeholder = this.placeholderCapture;
            if (!placeholder.hasValue()) {
                DateTime now = habitNotePresenter.clock.now();
                Optional<NoteContent> noteContent = habitNotePresenter.noteBuilder.findNoteContent(this.habitUid, now);
                if (noteContent.isPresent()) {
                    // The prefilled text is copied only when b2_2.t0 accepts it.
                    if (placeholder.getValue() == null && b2_2.t0(noteContent.get().getPrefilledText())) {
                        placeholder.setValue(noteContent.get().getPrefilledText());
                    }
                    // Unless skipTitle is set, the title goes through fillHabitTemplate with the
                    // habit from the task result and replaces any prompt stored earlier.
                    if (!this.skipTitle && b2_2.t0(noteContent.get().getTitle())) {
                        String title = noteContent.get().getTitle();
                        String question = habitNotePresenter.fillHabitTemplate((Habit) task.getResult(), title);
                        this.promptCapture.setValue(question);
                    }
                }
            }
        }
        // The incoming task is returned as is, so the next step still reads the same habit result.
        return task;
    }
}
