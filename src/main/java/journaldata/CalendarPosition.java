package journaldata;

/**
 * Where the journal calendar stands: how many days the selected date lies before today, and which
 * week page of the calendar shows it (0 is the page with today).
 */
public abstract class CalendarPosition {

    public abstract int getDayOffset();

    public abstract int getCalendarIndex();
}
