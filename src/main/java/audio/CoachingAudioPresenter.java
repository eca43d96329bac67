package audio;

import app.task.Task2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

/**
 * The presenter of the coaching audio screen (app.injection.ActivityComponentImpl binds it,
 * coachingAudioPresenterProvider). The goal dialog's accept (app.async.DialogClickListener) sets
 * the reminder of the habit's ritual to the time picked in it.
 */
public class CoachingAudioPresenter {
    public final AlarmTimeUpdater reminderManager;

    public CoachingAudioPresenter(AlarmTimeUpdater reminderManager) {
        this.reminderManager = reminderManager;
    }

    /** The ritual's alarm rings at hour:minute from now on; the work runs in the background. */
    public Task2<Void> scheduleReminder(int hour, int minute, Habit habit, Ritual ritual) {
        return Task2.callInBackground(() -> {
            reminderManager.updateAlarmTime(hour, minute, ritual);
            return null;
        });
    }
}
