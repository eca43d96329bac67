/*
 * Presenter for a single skill level's screen. Every public operation starts work with
 * Task2.callInBackground and finishes it with a continuation on Task2.UI_THREAD_EXECUTOR,
 * returning that Task2 so callers can chain on it. The mutable currentSkill and currentAlarm
 * fields are the state these steps share. refreshSkill's background step (TaskCallable 1) and
 * ReminderTracker both read currentSkill, so it must be set before they run.
 */
package app.skill3;

import app.task.Task2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SkillLevel;

import org.joda.time.DateTime;

import settings.sync.SyncContinuation;
import actions.CallableAction;
import app.work.tasks.MultiTask;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.dailycheck2.ReminderManager;
import app.notifications2.NotificationCallback;
import app.onboarding2.OnboardingContinuation;

public final class SkillLevelPresenter2 extends BaseSkillPresenter {
    /**
     * Neither field is set by the constructor; they stay null until other code assigns them.
     */
    public Alarm currentAlarm;
    public SkillLevel currentSkill;
    public final GoalRepository goalRepository;
    public final AlarmStore alarmStore;
    public final SkillProgressUpdater skillProgressUpdater;
    public final SkillLevelCompleter skillLevelCompleter;
    public final NotificationCallback notificationCallback;
    public final ReminderManager reminderManager;

    /**
     * The level argument is stored as skillProgressUpdater.
     */
    public SkillLevelPresenter2(GoalRepository goalRepository, final ReminderManager reminderManager, final NotificationCallback notificationCallback, final AlarmStore alarmStore, final SkillLevelCompleter skillLevelCompleter, final SkillProgressUpdater level) {
        this.goalRepository = goalRepository;
        this.reminderManager = reminderManager;
        this.notificationCallback = notificationCallback;
        this.alarmStore = alarmStore;
        this.skillLevelCompleter = skillLevelCompleter;
        this.skillProgressUpdater = level;
    }

    @Override
    public final Task2<Void> loadProgress() {
        // Once the background MultiTask 27 finishes, UpdateHandler 0 posts MixedCallback 4 to the
        // view.
        return Task2.callInBackground(new MultiTask(this, 27)).continueWith(new UpdateHandler(this, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> loadSkill(final String skillTag) {
        // The background step gets the skill tag, and OnboardingContinuation 10 receives the same
        // tag on the UI thread.
        return Task2.callInBackground(new app.today2.TaskCallable(16, this, skillTag)).continueWith(new OnboardingContinuation(10, this, skillTag), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> scheduleReminder(final DateTime time, final boolean vibrate) {
        // CallableAction 2 gets the time and the vibrate flag. UpdateHandler 1 then runs
        // ReminderTracker 1, which shows the skill id, clears loading and tracks the reminder
        // event.
        return Task2.callInBackground(new CallableAction(this, time, vibrate, 2)).continueWith(new UpdateHandler(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> refreshSkill() {
        // TaskCallable 1 reports the plan removed and cancels currentSkill's reminders before
        // SyncContinuation 6 runs on the UI thread.
        return Task2.callInBackground(new TaskCallable(this, 1)).continueWith(new SyncContinuation(this, 6), Task2.UI_THREAD_EXECUTOR, null);
    }

}
