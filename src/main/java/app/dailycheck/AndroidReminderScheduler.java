/*
 * Turns a reminder and a time into an AlarmManager registration, choosing between the alarm-clock
 * API, an exact wake-up, a ten-minute window and an inexact alarm. The reminder's type, and
 * whether it has a ritual or a "userhabit" transitory, decide exactness. The exact-alarm
 * permission on Android 12 and later decides the fallback. Every registration uses a broadcast
 * built by AlarmReceiver.createRitualIntent from the reminder id with request code 0. cancelAlarm
 * rebuilds that same broadcast so AlarmManager.cancel can match it.
 */
package app.dailycheck;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import co.sylavik.app.alarm.AlarmReceiver;
import co.sylavik.app.ui.screen.editritual.EditRitualActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ReminderType;

import org.joda.time.DateTime;

import app.dailycheck2.ReminderScheduler;

public final class AndroidReminderScheduler implements ReminderScheduler {
    public final AlarmManager alarmManager;
    public final Context context;

    public AndroidReminderScheduler(Context context) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public final void setAlarm(Alarm reminder, DateTime dateTime) {
        // A disabled reminder is skipped without cancelling anything already scheduled for its id.
        // To remove an earlier schedule, cancelReminder has to be called separately.
        if (!reminder.isEnabled()) {
            return;
        }
        Ln.d("AndroidReminderScheduler", "Scheduling %s at hour=%d, minute=%d, weekday=%d", reminder.toString(), Integer.valueOf(dateTime.hourOfDay().get()), Integer.valueOf(dateTime.minuteOfHour().get()), Integer.valueOf(dateTime.dayOfWeek().get()));
        // Decide whether this reminder has to fire at its exact time
        boolean exact;
        switch (reminder.getType()) {
            case ALARM:
            case ALARM_SNOOZE:
            case DISMISS_ALARM:
                exact = true;
                break;
            case ALARM_BIP:
            case USERHABIT_SNOOZE:
                // Bip and habit-snooze reminders are exact only when tied to a ritual.
                exact = reminder.getRitual() != null;
                break;
            case NOTIFICATION:
                // A notification is exact if it has a ritual or carries a "userhabit" transitory.
                // The cast needs that transitory to be a UserHabit.
                exact = reminder.getRitual() != null
                        || (reminder.hasTransitory("userhabit") ? (UserHabit) reminder.getTransitory("userhabit") : null) != null;
                break;
            default:
                exact = false;
                break;
        }
        if (exact) {
            // Only ritual alarms of type ALARM or ALARM_SNOOZE use the alarm-clock API. A
            // DISMISS_ALARM, even with a ritual, and every other exact case take the
            // setExactAndAllowWhileIdle branch.
            if (reminder.getRitual() != null && (reminder.getType() == ReminderType.ALARM || reminder.getType() == ReminderType.ALARM_SNOOZE)) {
                long millis = dateTime.getMillis();
                int flags = AlarmReceiver.defaultFlags;
                PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, AlarmReceiver.createRitualIntent(this.context, reminder.getId()), PendingIntent.FLAG_IMMUTABLE);
                // Below Android 12 (S), exact alarms need no permission check. From S on,
                // scheduling them without the permission throws SecurityException, so
                // canScheduleExactAlarms picks the fallback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || this.alarmManager.canScheduleExactAlarms()) {
                    // The show intent opens EditRitualActivity for the reminder's ritual when the
                    // user taps the alarm-clock info. Its request code is reminder.hashCode(), and
                    // FLAG_UPDATE_CURRENT replaces the extras of a matching existing
                    // PendingIntent.
                    PendingIntent activity = PendingIntent.getActivity(this.context, reminder.hashCode(), EditRitualActivity.createRitualIntent(this.context, reminder.getRitual().getId()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    this.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(millis, activity), broadcast);
                } else {
                    Ln.e("AndroidReminderScheduler", "Can't call AlarmManager.setAlarmClock, falling back to setWindow");
                    // The window is 600000 ms, ten minutes. For example, a 07:00 ritual alarm may
                    // fire anywhere from 07:00 to 07:10, and no alarm-clock info is shown.
                    this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, millis, 600000L, broadcast);
                }
            } else {
                long millis = dateTime.getMillis();
                int flags = AlarmReceiver.defaultFlags;
                PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, AlarmReceiver.createRitualIntent(this.context, reminder.getId()), PendingIntent.FLAG_IMMUTABLE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || this.alarmManager.canScheduleExactAlarms()) {
                    // setExactAndAllowWhileIdle fires at millis even in Doze, though the system
                    // limits how often such alarms run per app.
                    this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, broadcast);
                } else {
                    Ln.e("AndroidReminderScheduler", "Can't call AlarmManager.setExact, falling back to setWindow");
                    this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, millis, 600000L, broadcast);
                }
            }
        } else {
            long millis = dateTime.getMillis();
            int flags = AlarmReceiver.defaultFlags;
            // set is inexact: the system may batch or defer delivery, so these reminders can
            // arrive late.
            this.alarmManager.set(AlarmManager.RTC_WAKEUP, millis, PendingIntent.getBroadcast(this.context, 0, AlarmReceiver.createRitualIntent(this.context, reminder.getId()), PendingIntent.FLAG_IMMUTABLE));
        }
    }

    @Override
    public final void cancelAlarm(long id) {
        Ln.d("AndroidReminderScheduler", "Unscheduling reminder with ID: %d", Long.valueOf(id));
        Context context = this.context;
        // The intent comes from the same factory with the same request code 0 as in setAlarm, so
        // cancel targets the broadcast scheduled for this id whichever branch scheduled it.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, AlarmReceiver.createRitualIntent(context, id), PendingIntent.FLAG_IMMUTABLE);
        this.alarmManager.cancel(broadcast);
    }

    @Override
    public final void cancelReminder(Alarm reminder) {
        // Cancels by id alone, so it works whether the reminder is enabled or not and whatever its
        // type.
        cancelAlarm(reminder.getId());
    }
}
