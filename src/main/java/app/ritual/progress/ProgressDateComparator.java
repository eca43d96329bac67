/*
 * Comparator that ProgressCalculator uses to sort one day's (ritual, percent) pairs by alarm time
 * on that day, looking alarms up through the presenter's AlarmStore.
 */
package app.ritual.progress;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.util.ImmutablePair;

import java.util.Comparator;

import org.joda.time.DateTime;

import app.repository.AlarmStore;
import app.time.AppDateTime;

public final class ProgressDateComparator implements Comparator {
    public final ProgressCalculator calculator;
    public final DateTime date;

    public ProgressDateComparator(ProgressCalculator progressCalculator, DateTime dateTime) {
        this.calculator = progressCalculator;
        this.date = dateTime;
    }

    // Orders pairs by the time of their ritual's next alarm on this day; a ritual without an alarm counts as 0.
    @Override
    public final int compare(Object obj, Object obj2) {
        ImmutablePair first = (ImmutablePair) obj;
        ImmutablePair second = (ImmutablePair) obj2;
        ProgressCalculator progressCalculator = this.calculator;
        AlarmStore scheduleRepo = progressCalculator.presenter.scheduleRepo;
        DateTime day = this.date;
        // Each comparison makes two findNextOnDay lookups, so sorting a day repeats these queries
        // many times.
        Alarm firstAlarm = scheduleRepo.findNextOnDay((Ritual) first.first, day);
        int secondMinute = 0;
        int firstMinute;
        if (firstAlarm != null) {
            // The alarm's hour and minute are placed on the compared day's date so the time is
            // measured on that day before AppDateTime.toMinuteOfDay turns it into an int.
            DateTime alarmTime = new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), firstAlarm.getHour().intValue(),
                    firstAlarm.getMinute().intValue());
            AppDateTime.ensureInitialized();
            firstMinute = AppDateTime.toMinuteOfDay(alarmTime);
        } else {
            firstMinute = 0;
        }
        Alarm secondAlarm = progressCalculator.presenter.scheduleRepo.findNextOnDay((Ritual) second.first, day);
        if (secondAlarm != null) {
            DateTime alarmTime = new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), secondAlarm.getHour().intValue(),
                    secondAlarm.getMinute().intValue());
            AppDateTime.ensureInitialized();
            secondMinute = AppDateTime.toMinuteOfDay(alarmTime);
        }
        // A null alarm gives 0, so a ritual without an alarm sorts ahead of one whose alarm gives
        // a positive value; two rituals without alarms compare equal, and Collections.sort keeps
        // their order.
        return Integer.compare(firstMinute, secondMinute);
    }
}
