package alarm;

import co.sylavik.shared.data.Alarm;

/**
 * The alarm screen's view: shows an alarm, offers the snooze screen, or closes.
 */
public interface AlarmView {
    void showAlarm(Alarm alarm);

    void showSnoozeScreen(boolean snoozed);

    void dismiss();
}
