package co.sylavik.shared.data.enums;

/**
 * What a stored reminder does when it fires. Rows store name(), so the names must not change.
 */
public enum ReminderType {
    ALARM,
    ALARM_SNOOZE,
    ALARM_BIP,
    DISMISS_ALARM,
    USERHABIT_SNOOZE,
    NOTIFICATION,
    RANDOM_DAILY,
    RITUAL_REMINDER,
    RITUAL_RESUME_REMINDER
}
