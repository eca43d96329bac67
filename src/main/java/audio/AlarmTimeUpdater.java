package audio;

import co.sylavik.shared.data.Ritual;

/** Sets the time of a ritual's alarm (app.dailycheck2.ReminderManager does). */
public interface AlarmTimeUpdater {
    void updateAlarmTime(int hourOfDay, int minuteOfHour, Ritual ritual);
}
