package app.schedule;

import app.reminder.settings.ReminderSettingsProvider;

/**
 * Where the reminder scheduler reads the remote ritual reminder disabler config from.
 */
public final class ReminderConfig {
    public final ReminderSettingsProvider source;

    public ReminderConfig(ReminderSettingsProvider source) {
        this.source = source;
    }
}
