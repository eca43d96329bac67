package reminders;

import app.dailycheck2.ReminderManager;
import app.repository.AlarmStore;

/**
 * Turns a ritual's reminders back on: each of its alarms is enabled and scheduled again
 * (app.android.TaskContinuation 26, as EnergyOnboardingManager does for kind 6).
 */
public final class EnableRemindersUseCase {
    public final AlarmStore reminders;
    public final ReminderManager sync;

    public EnableRemindersUseCase(AlarmStore reminders, ReminderManager sync) {
        this.reminders = reminders;
        this.sync = sync;
    }
}
