package repository;

/**
 * A type that app.injection.ActivityComponentImpl (todayItemsFactory) binds; no line of the program calls a member of it yet.
 */
public class TodayItemsFactory {
}

