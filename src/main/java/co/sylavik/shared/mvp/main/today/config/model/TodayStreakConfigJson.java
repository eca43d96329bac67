package co.sylavik.shared.mvp.main.today.config.model;

import co.sylavik.shared.data.Validatable;

/**
 * Remote configuration of the streak on the Today screen: which calendar it shows.
 */
public class TodayStreakConfigJson implements Validatable {

    /** The streak calendar: a week, or the whole month. */
    public enum CalendarType {
        WEEKLY,
        MONTHLY
    }

    public CalendarType calendarType = CalendarType.WEEKLY;

    public CalendarType getCalendarType() {
        return calendarType;
    }

    @Override
    public void validate() throws RuntimeException {
    }
}
