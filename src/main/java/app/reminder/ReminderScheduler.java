package app.reminder;

import app.storage.StringPreference;
import sync.SyncScheduler;

/**
 * Built by app.coaching2.ServiceProvider (with id 5) from the two dependencies it keeps.
 */
public final class ReminderScheduler {
    public final StringPreference stringPreference;
    public final SyncScheduler syncScheduler;

    public ReminderScheduler(StringPreference stringPreference, SyncScheduler syncScheduler) {
        this.stringPreference = stringPreference;
        this.syncScheduler = syncScheduler;
    }
}
