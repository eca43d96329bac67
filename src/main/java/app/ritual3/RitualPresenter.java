package app.ritual3;

import app.habit.HabitModel;

import co.sylavik.shared.data.Ritual;

import org.joda.time.DateTime;

import app.task.Task;

import app.factories2.DispatchCallable;

import app.content4.DispatchTask;

import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.UserHabitRepository;

import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;

import app.notifications2.NotificationCallback;

import app.skill4.SkillLevelResolver;

import notificationcompat.NotificationHelper;

/**
 * Presenter handling the skip, postpone, snooze and load actions of a ritual.
 */
public final class RitualPresenter extends AbstractRitualPresenter {
    public final ReminderManager reminderManager;
    public final AlarmStore alarmStore;
    public final UserHabitRepository userHabitRepository;
    public final NotificationCallback notificationCallback;
    public final CheckInProcessor checkInProcessor;
    public final SkillGoalHabitStatRepository skillGoalHabitStatRepository;
    public final SkillLevelResolver skillLevelResolver;
    public final RitualStatsRecorder ritualStatsRecorder;
    public final RitualRepository ritualRepository;
    public final NotificationHelper notificationHelper;
    /**
     * Set by the loading continuations and read by every action, so it must be non-null before
     * skip, postpone or snooze run.
     */
    public Ritual ritual;
    public final RitualObserver ritualObserver;
    public String ritualTitle;

    public RitualPresenter(AlarmStore alarmStore,
                           UserHabitRepository userHabitRepository, RitualRepository ritualRepository,
                                 SkillGoalHabitStatRepository skillGoalHabitStatRepository, ReminderManager reminderManager,
                                 CheckInProcessor checkInProcessor, RitualStatsRecorder ritualStatsRecorder,
                                 NotificationCallback notificationCallback,
                                 RitualObserver ritualObserver,
                                 SkillLevelResolver skillLevelResolver, NotificationHelper notificationHelper) {
        this.alarmStore = alarmStore;
        this.userHabitRepository = userHabitRepository;
        this.ritualRepository = ritualRepository;
        this.skillGoalHabitStatRepository = skillGoalHabitStatRepository;
        this.reminderManager = reminderManager;
        this.checkInProcessor = checkInProcessor;
        this.ritualStatsRecorder = ritualStatsRecorder;
        this.notificationCallback = notificationCallback;
        this.ritualObserver = ritualObserver;
        this.skillLevelResolver = skillLevelResolver;
        this.notificationHelper = notificationHelper;
    }


    @Override
    public final Task<Void> skipRitual() {
        // Kind 1 selects the skip path; the view update runs afterwards on the UI thread executor,
        // even on failure.
        return Task.call(new RitualActionCallable(this, 1)).continueWith(new RitualResultHandler(this, 2), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task<Void> postponeRitual() {
        // Kind 0 selects the postpone path, which adds the extra reminder.
        return Task.call(new RitualActionCallable(this, 0)).continueWith(new RitualResultHandler(this, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task<Void> loadRitual() {
        return Task.call(new DispatchCallable(this, 18)).continueWith(new RitualLoadHandler(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task<Void> snoozeRitual(int snoozeMinutes) {
        // snoozeMinutes is added to the current time; the view update also runs if the snooze work
        // fails.
        return Task.call(new RitualSnoozeCallable(this, snoozeMinutes)).continueWith(new RitualResultHandler(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task<HabitModel> fetchRitualById(long habitId, DateTime date) {
        AlarmStore alarmStore = this.alarmStore;
        alarmStore.getClass();
        // The lookup runs inside the task; the DispatchTask step runs only on its success and
        // hands on the ritual task it starts.
        return Task.call(() -> alarmStore.findById(habitId)).onSuccessTask(new DispatchTask(25, this, date));
    }

    /**
     * The alarm screen's main button: the view starts the loaded ritual with its title as the start
     * state, tracked as RITUAL_START (cyvonia.ActionDispatcher 13).
     */
    @Override
    public final void onButtonClicked() {
        withView(new cyvonia.ActionDispatcher(this, 13));
    }

    /**
     * The alarm screen's toolbar close: the ritual is put off (a reminder in 15 minutes) and its
     * detail opens (RitualResultHandler 0).
     */
    @Override
    public final void onAlarmActionClicked() {
        postponeRitual();
    }

    /**
     * The steps every skip starts with (RitualActionCallable's skip path, app.factories2.DispatchCallable 18):
     * the skip is tracked, the alarm matching the ritual's style is set and its notification scheduled.
     */
    public final void prepareSkip() {
        notificationCallback.onSnoozed(ritual);
        showRitualNotification();
        reminderManager.scheduleNotification(ritual);
    }

    // Schedules the alarm that matches the ritual's alarm style
    public final void showRitualNotification() {
        // A null alarm type throws NullPointerException from this switch; unknown types schedule
        // nothing.
        switch (ritual.getAlarmType()) {
            case FULL_SCREEN:
                this.reminderManager.scheduleDismissAlarm(ritual);
                // Only full-screen alarms notify the observer.
                this.ritualObserver.onRitualChanged(ritual);
                break;
            case HALF_SCREEN:
            case SIMPLE:
                this.reminderManager.scheduleAlarmBip(ritual);
                break;
            default:
                break;
        }
    }
}
