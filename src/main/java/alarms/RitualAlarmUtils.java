package alarms;

import app.ritual.defaults.RitualDefaultConfigRepository;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import defaults.DefaultValues;

/**
 * The time a ritual's alarm picker starts from: the alarm's own time when the ritual has one, else
 * the default time configured for the ritual's type.
 */
public final class RitualAlarmUtils {
    private RitualAlarmUtils() {
    }

    public static Integer getHourSafely(Ritual ritual, RitualDefaultConfigRepository defaults, Alarm alarm) {
        if (alarm != null && alarm.getHour() != null) {
            return alarm.getHour();
        }
        return defaultTime(ritual, defaults).hour;
    }

    public static Integer getMinuteSafely(Ritual ritual, RitualDefaultConfigRepository defaults, Alarm alarm) {
        if (alarm != null && alarm.getMinute() != null) {
            return alarm.getMinute();
        }
        return defaultTime(ritual, defaults).minute;
    }

    private static DefaultValues defaultTime(Ritual ritual, RitualDefaultConfigRepository defaults) {
        return defaults.getDefaultRitualTime(ritual.getType());
    }
}
