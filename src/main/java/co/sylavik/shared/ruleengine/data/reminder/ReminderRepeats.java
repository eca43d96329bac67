package co.sylavik.shared.ruleengine.data.reminder;

import co.sylavik.shared.data.AlarmDays;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeekDayNameMapper;

/**
 * The day names a rule's reminder may repeat on ("monday" to "sunday", "alldays", "weekdays",
 * "weekends"), read into the alarm's weekday mask (AlarmDays).
 */
public final class ReminderRepeats {

    public static final int ALL_DAYS = 0x1111111;
    public static final int WEEKDAYS = 0x11111;
    public static final int WEEKENDS = 0x1100000;

    private ReminderRepeats() {
    }

    /** The mask of one name, in any case and with surrounding spaces. */
    public static int parse(String day) throws UnknownReminderRepeatsException {
        String name = day.trim();
        if (name.equalsIgnoreCase("alldays")) {
            return ALL_DAYS;
        }
        if (name.equalsIgnoreCase("weekdays")) {
            return WEEKDAYS;
        }
        if (name.equalsIgnoreCase("weekends")) {
            return WEEKENDS;
        }
        for (int i = 0; i < WeekDayNameMapper.WEEK_DAYS.size(); i++) {
            if (WeekDayNameMapper.matches(name, WeekDayNameMapper.WEEK_DAYS.get(i))) {
                return AlarmDays.toMask(i + 1);
            }
        }
        throw new UnknownReminderRepeatsException("Unknown reminder repeat day: " + day);
    }

    public static final class UnknownReminderRepeatsException extends RuntimeException {
        public UnknownReminderRepeatsException(String message) {
            super(message);
        }
    }
}
