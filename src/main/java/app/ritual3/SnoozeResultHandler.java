/*
 * Continuation that stores a fetched ritual on the presenter and then snoozes it for the minutes
 * given at construction.
 */
package app.ritual3;

import co.sylavik.shared.data.Ritual;

import app.task.Continuation2;
import app.task.Task;

public final class SnoozeResultHandler implements Continuation2 {
    public final RitualPresenter presenter;

    public final int snoozeMinutes;

    public SnoozeResultHandler(RitualPresenter ritualPresenter, int i) {
        this.presenter = ritualPresenter;
        this.snoozeMinutes = i;
    }

    @Override
    public final Object continueWith(Task task) {
        RitualPresenter ritualPresenter = this.presenter;
        ritualPresenter.getClass();
        // Must precede snoozeRitual, whose callable reads presenter.ritual to set alarms and
        // reminders.
        ritualPresenter.ritual = (Ritual) task.getResult();
        return ritualPresenter.snoozeRitual(this.snoozeMinutes);
    }
}
