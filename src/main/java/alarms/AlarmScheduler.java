package alarms;

import java.util.List;

import org.joda.time.DateTime;

import app.dailycheck2.ReminderManager;
import app.repository.AlarmStore;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

/**
 * Cancels and schedules a ritual's alarms (app.injection.ActivityComponentImpl binds it as
 * alarmSchedulerProvider; app.inappmessage.UseCaseTask 5 reschedules a played ritual's alarms
 * with it). It hands on to the reminder manager, which stores, schedules and cancels reminders.
 */
public class AlarmScheduler {
    public final ReminderManager reminderManager;
    public final AlarmStore alarmRepository;

    public AlarmScheduler(ReminderManager reminderManager) {
        this.reminderManager = reminderManager;
        this.alarmRepository = reminderManager.repository;
    }

    /** Cancels the triggers of the ritual's alarms; the alarms themselves stay stored. */
    public void cancelAlarms(Ritual ritual) {
        for (Alarm alarm : alarmRepository.findAlarms(ritual)) {
            reminderManager.scheduler.cancelReminder(alarm);
        }
    }

    /** Removes the ritual's shown notification. */
    public void cancelNotifications(Ritual ritual) {
        reminderManager.notifier.onDismissed(ritual);
    }

    /** Schedules each alarm from now; the reminder manager refuses disabled ones. */
    public void scheduleAlarms(List<Alarm> alarms) {
        DateTime now = reminderManager.clock.now();
        for (Alarm alarm : alarms) {
            reminderManager.scheduleReminder(alarm, now);
        }
    }
}
