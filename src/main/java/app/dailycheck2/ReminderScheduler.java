/*
 * Arms an Alarm for a given time and cancels one by alarm id or by Alarm.
 */
package app.dailycheck2;

import co.sylavik.shared.data.Alarm;

import org.joda.time.DateTime;

public interface ReminderScheduler {
    void setAlarm(Alarm alarm, DateTime dateTime);

    void cancelAlarm(long id);

    void cancelReminder(Alarm alarm);
}
