package comparators;

import co.sylavik.shared.data.Alarm;

import java.util.Comparator;

/**
 * Orders a ritual's alarms by their time of day, earliest first. The kind is the one its caller
 * picks; only the alarm order is in use.
 */
public final class AlarmComparator implements Comparator<Alarm> {
    public final int kind;

    public AlarmComparator(int kind) {
        this.kind = kind;
    }

    public AlarmComparator() {
        this(0);
    }

    @Override
    public int compare(Alarm first, Alarm second) {
        return Integer.compare(minuteOfDay(first), minuteOfDay(second));
    }

    private static int minuteOfDay(Alarm alarm) {
        Integer hour = alarm.getHour();
        Integer minute = alarm.getMinute();
        return (hour == null ? 0 : hour) * 60 + (minute == null ? 0 : minute);
    }
}
