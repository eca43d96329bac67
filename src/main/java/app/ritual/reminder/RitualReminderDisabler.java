package app.ritual.reminder;

import co.sylavik.shared.data.enums.RitualType;

/**
 * A remote rule that turns a ritual's reminders off while its condition holds, and may tell the
 * user with a notification of the given title and summary.
 */
public abstract class RitualReminderDisabler {
    public abstract String getId();

    public abstract RitualType getRitualType();

    public abstract String getCondition();

    public abstract boolean isShouldSendNotification();

    public abstract String getTitle();

    public abstract String getSummary();
}
