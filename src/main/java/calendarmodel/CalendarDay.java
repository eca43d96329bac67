package calendarmodel;

/**
 * One day of a streak calendar month: its number, and whether the streak was active, frozen, or
 * done once or several times that day (CalendarDayModel is the value).
 */
public abstract class CalendarDay {
    public static CalendarDayModel.Builder builder() {
        return new CalendarDayModel.Builder();
    }
}
