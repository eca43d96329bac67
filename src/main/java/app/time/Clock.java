package app.time;

import app.timing.ZoneInfo;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.Calendar;
import java.util.Locale;

/**
 * The app's source of the current time. The application holds one and hands it out; a test may
 * hand out a subclass with a fixed time.
 */
public class Clock implements time.DateTimeProvider {
    public DateTime now() {
        return DateTime.now();
    }

    /** The device's time zone. */
    public ZoneInfo getZone() {
        return new ZoneInfo(DateTimeZone.getDefault());
    }

    /**
     * The first day of the week in the locale, numbered as Joda numbers days: Monday 1 to Sunday 7.
     */
    public static Integer firstDayOfWeek(Locale locale) {
        int calendarDay = Calendar.getInstance(locale).getFirstDayOfWeek();
        return Integer.valueOf(calendarDay == Calendar.SUNDAY ? 7 : calendarDay - 1);
    }
}
