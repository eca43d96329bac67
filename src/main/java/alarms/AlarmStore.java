package alarms;

/**
 * A type that app.injection.ActivityComponentImpl (alarmStoreProvider) binds; no line of the program calls a member of it yet.
 */
public class AlarmStore {
}

