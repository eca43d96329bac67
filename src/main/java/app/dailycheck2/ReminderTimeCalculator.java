/*
 * Computes when a reminder should fire. computeTriggerTime fills the reminder's unset date and
 * time fields from a reference time. nextRepeatTime moves a repeating reminder to the next weekday
 * it repeats on after the start time. findEarliestTrigger combines the two over a ritual's
 * recurring alarms to pick the soonest.
 */
package app.dailycheck2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.AlarmDays;
import co.sylavik.shared.data.Ritual;

import app.repository.AlarmStore;
import app.storage.DayEndPreference;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class ReminderTimeCalculator {
    public final DayEndPreference dayEndPreference;
    public final AlarmStore repository;

    public ReminderTimeCalculator(AlarmStore repository, DayEndPreference dayEndPreference) {
        this.repository = repository;
        this.dayEndPreference = dayEndPreference;
    }

    /**
     * Example with repeats only on Wednesday: for a trigger at Monday 08:00 and a start at Monday
     * 09:00, the trigger is before the start, so days are scanned; Monday and Tuesday fail, and
     * offset 2 gives Wednesday 08:00. A trigger already after the start on a repeat day is
     * returned as is, and with repeat flags 0 the trigger is returned unchanged.
     */
    public static DateTime nextRepeatTime(Alarm reminder, DateTime reminderTime, DateTime startTime) {

        boolean isBeforeStarTime = reminderTime.isBefore(startTime);

        if (!reminder.isRepeating()
                || (!isBeforeStarTime && AlarmDays.repeatsOn(reminder, reminderTime.getDayOfWeek()))) {
            return reminderTime;
        }
        int nextRepeatingDay = -1;
        if (reminder.getRepeatFlags() != 0) {
            for (int i = 0; ; i++) {
                DateTime left = reminderTime.plusDays(i);
                if (left.isAfter(startTime) && AlarmDays.repeatsOn(reminder, left.getDayOfWeek())) {
                    nextRepeatingDay = i;
                    break;
                }
            }
        }

        return nextRepeatingDay > 0 ? reminderTime.plusDays(nextRepeatingDay) : reminderTime;
    }

    /**
     * Returns null when the ritual has no recurring alarms; on ties the first alarm found wins.
     */
    public DateTime findEarliestTrigger(final Ritual ritual, DateTime startTime) {
        DateTime earliest = null;

        ArrayList<Alarm> reminders = repository.findRecurringAlarms(ritual);
        for (Alarm reminder : reminders) {
            DateTime trigger = computeTriggerTime(reminder, startTime);
            trigger = nextRepeatTime(reminder, trigger, startTime);
            if (earliest == null || trigger.isBefore(earliest)) {
                earliest = trigger;
            }
        }

        return earliest;
    }

    /**
     * Example: a reminder with date fields 0, hour 7 and minute 30, given a reference at 15:42,
     * yields 07:30:00.000 on the reference's date.
     */
    public static DateTime computeTriggerTime(final Alarm reminder, DateTime dateTime) {
        // Unset date and time parts (0 or -1) are taken from the given date time
        org.joda.time.LocalDate yearMonthDay = new org.joda.time.LocalDate();
        int year = reminder.get(Alarm.yearProperty).intValue() <= 0 ? dateTime.getYear() : reminder.get(Alarm.yearProperty).intValue();
        yearMonthDay = yearMonthDay.withYear(year);
        int month = reminder.get(Alarm.monthProperty).intValue() <= 0 ? dateTime.getMonthOfYear() : reminder.get(Alarm.monthProperty).intValue();
        yearMonthDay = yearMonthDay.withMonthOfYear(month);
        // The date starts from today and is changed year, then month, then day; a day past the end
        // of the chosen month makes withDayOfMonth throw.
        yearMonthDay = yearMonthDay.withDayOfMonth(reminder.get(Alarm.dayProperty).intValue() <= 0 ? dateTime.getDayOfMonth() : reminder.get(Alarm.dayProperty).intValue());
        org.joda.time.LocalTime hourMinuteSecondMillis = new org.joda.time.LocalTime();
        int hour = reminder.getHour().intValue() == -1 ? dateTime.getHourOfDay() : reminder.getHour().intValue();
        hourMinuteSecondMillis = hourMinuteSecondMillis.withHourOfDay(hour);
        int minute = reminder.getMinute().intValue() == -1 ? dateTime.getMinuteOfHour() : reminder.getMinute().intValue();
        hourMinuteSecondMillis = hourMinuteSecondMillis.withMinuteOfHour(minute);
        hourMinuteSecondMillis = hourMinuteSecondMillis.withSecondOfMinute(0);
        hourMinuteSecondMillis = hourMinuteSecondMillis.withMillisOfSecond(0);

        dj0.g0_2 timezone = dj0.h_2.d;
        DateTime instant = yearMonthDay.toDateTime(hourMinuteSecondMillis, timezone);
        dj0.h_2 defaultZone = dj0.h_2.h();
        DateTime triggerTime = new DateTime(timezone.getMillisKeepLocal(defaultZone, instant.getMillis()));

        return triggerTime;
    }
}
