package audio;

import app.dailycheck2.RitualManager;
import app.task.Task2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

/**
 * The presenter of the coaching audio screen (app.injection.ActivityComponentImpl binds it,
 * coachingAudioPresenterProvider). The goal dialog's accept (app.async.DialogClickListener) sets
 * the reminder of the habit's ritual to the time picked in it and adds the habit to that ritual.
 */
public class CoachingAudioPresenter {
    public final AlarmTimeUpdater reminderManager;
    public final RitualManager ritualManager;

    public CoachingAudioPresenter(AlarmTimeUpdater reminderManager, RitualManager ritualManager) {
        this.reminderManager = reminderManager;
        this.ritualManager = ritualManager;
    }

    /**
     * The ritual's alarm rings at hour:minute from now on, and the habit is in the ritual (added
     * when it is not there); the work runs in the background.
     */
    public Task2<Void> scheduleReminder(int hour, int minute, Habit habit, Ritual ritual) {
        return Task2.callInBackground(() -> {
            reminderManager.updateAlarmTime(hour, minute, ritual);
            ritualManager.hasSkillGoal(ritual.getRowIdValue(), habit.getUid());
            return null;
        });
    }
}
