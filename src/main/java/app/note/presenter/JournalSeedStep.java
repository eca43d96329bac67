/*
 * Task2 continuation that decides the journal question and the has-reminders flag for a loaded
 * habit, writes both into Capture holders shared with later steps, and passes the incoming task on
 * unchanged.
 */
package app.note.presenter;

import co.sylavik.shared.data.Habit;

import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import remoteconfig.BaseConfigProvider;

public final class JournalSeedStep implements Continuation2 {
    public final HabitNotePresenter presenter;
    public final boolean fromConfig;
    public final Capture promptCapture;
    public final Capture placeholderCapture;
    public final Capture flagCapture;
    public final String habitUid;

    public JournalSeedStep(HabitNotePresenter habitNotePresenter, Capture promptCapture, Capture placeholderCapture, Capture flagCapture, String habitUid, boolean fromConfig) {
        this.presenter = habitNotePresenter;
        this.fromConfig = fromConfig;
        this.promptCapture = promptCapture;
        this.placeholderCapture = placeholderCapture;
        this.flagCapture = flagCapture;
        this.habitUid = habitUid;
    }

    @Override
    public final Object continueWith(Task2 task) {
        HabitNotePresenter habitNotePresenter = this.presenter;
        // With fromConfig set and the note config present, the question is cleared and the habit's
        // own question is skipped; the flag is still set before returning.
        if (this.fromConfig) {
            BaseConfigProvider noteConfig = habitNotePresenter.noteConfig;
            if (noteConfig.getConfig().isPresent()) {
                this.promptCapture.setValue(null);
                this.flagCapture.setValue(Boolean.valueOf(habitNotePresenter.reminderRepository.countActiveByHabitId(this.habitUid) >= 1));
                return task;
            }
        }
        String uid = ((Habit) task.getResult()).getUid();
        // The habit's note question is filled in unless three things hold together: the uid equals
        // the hard-coded one, write_in_journal_prompt is on, and a placeholder is already
        // captured. In that one case the prompt keeps its earlier value.
        if (!(uid.equals("0yLRjfV17h") && habitNotePresenter.featureFlags.evaluateFlag("write_in_journal_prompt"))
                || this.placeholderCapture.getValue() == null) {
            String question = ((Habit) task.getResult()).getNoteQuestion();
            this.promptCapture.setValue(habitNotePresenter.fillHabitTemplate((Habit) task.getResult(), question));
        }
        // The flag is true once at least one active reminder counts for the uid, e.g. 0 gives
        // false and 2 gives true.
        this.flagCapture.setValue(Boolean.valueOf(habitNotePresenter.reminderRepository.countActiveByHabitId(this.habitUid) >= 1));
        return task;
    }
}
