/*
 * Loads a Note by id, caches it under its habit id, and builds data for the habit at
 * presenter.currentHabitIndex. A note without a creation time yields snooze options, any other
 * yields prompt data.
 */
package app.callbacks4;

import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.UserHabit;

import java.util.concurrent.Callable;

public final class LoadRitualTask implements Callable {
    public final LorviTroPresenterImpl presenter;
    public final long noteId;

    public LoadRitualTask(LorviTroPresenterImpl presenter, long noteId) {
        this.presenter = presenter;
        this.noteId = noteId;
    }

    @Override
    public final Object call() {
        Note schedule = presenter.database.getReminderRepository().findById(noteId);
        // A later load for the same habit id replaces the cached note.
        presenter.schedulesByUid.put(schedule.getHabitId(), schedule);
        UserHabit userHabit = presenter.habitList.get(presenter.currentHabitIndex);
        return (schedule.getCreatedAt() == null ? 1 : 0) != 0
                ? presenter.buildSnoozeOptions(schedule, userHabit)
                : presenter.buildPromptData(userHabit, schedule, true);
    }
}
