package calendar;

/**
 * A type that app.injection.ActivityComponentImpl (calendarManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class CalendarManager {
}

