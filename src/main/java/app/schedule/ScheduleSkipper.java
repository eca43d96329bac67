package app.schedule;

/**
 * The scheduler the app provides: it skips the habits whose day has passed.
 */
public final class ScheduleSkipper extends Scheduler {
}
