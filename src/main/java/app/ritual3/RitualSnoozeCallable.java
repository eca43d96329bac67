/*
 * Snoozes the presenter's current ritual. It tracks the snooze, sets the alarm for the ritual's
 * style and books an alarm-snooze reminder. It then saves a RITUAL_SNOOZE user action and updates
 * the ritual's stats and recorded result.
 */
package app.ritual3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.ReminderType;

import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.dailycheck2.CheckInProcessor;

import app.time.AppDateTime;
import app.time.Clock2;

public final class RitualSnoozeCallable implements Callable {
    public final RitualPresenter presenter;

    public final int snoozeMinutes;

    public RitualSnoozeCallable(RitualPresenter ritualPresenter, int i) {
        this.presenter = ritualPresenter;
        this.snoozeMinutes = i;
    }

    @Override
    public final Object call() {
        RitualPresenter ritualPresenter = this.presenter;
        int i = this.snoozeMinutes;
        ritualPresenter.notificationCallback.onSnoozed(ritualPresenter.ritual);
        ritualPresenter.showRitualNotification();
        Ritual ritual = ritualPresenter.ritual;
        // The reminder time counts from the clock at this call; for example, snoozeMinutes 10 puts
        // it ten minutes later.
        ritualPresenter.reminderManager.createReminder(ritual, Clock2.now().plusMinutes(i), ReminderType.ALARM_SNOOZE);
        Ritual ritual2 = ritualPresenter.ritual;
        // A second clock read supplies the action date, normalized by AppDateTime before use, so
        // it can differ slightly from the reminder's base time.
        DateTime now = Clock2.now();
        CheckInProcessor checkInProcessor = ritualPresenter.checkInProcessor;
        checkInProcessor.dateCalculator.getClass();
        DateTime actionDate = AppDateTime.normalize(now);
        // record the snooze as a user action
        UserAction userAction = new UserAction();
        Long rowId = ritual2.getRowIdValue();
        // The ritual's row id links the saved action to its ritual.
        userAction.set(UserAction.ritualIdColumn, rowId);
        userAction.setDate(actionDate);
        userAction.setActionType(HabitEventType.RITUAL_SNOOZE);
        AppComponent services = checkInProcessor.services;
        // The action is persisted before the stats update and streak computation that follow.
        services.getHabitCompletionRepository().database.persist(userAction, 0);
        checkInProcessor.updateRitualStats(ritual2, HabitEventType.RITUAL_SNOOZE, actionDate);
        RitualRepository ritualRepository = services.getRitualRepository();
        AlarmStore alarmStore = services.getAlarmStore();
        ritualRepository.getClass();
        int computeStreakNow = RitualRepository.computeStreakNow(alarmStore, ritual2);
        // The snooze is recorded with a 0.0 score and the streak just computed from the alarm
        // store.
        services.getRitualStatsRecorder().recordRitualResult(ritual2, HabitEventType.RITUAL_SNOOZE, actionDate, 0.0f, computeStreakNow);
        return null;
    }
}
