/*
 * Abstract holder whose only member exposes an immutable list of reminder-disabler configs.
 */
package app.ritual.reminder;

import com.google.common.collect.ImmutableList;

public abstract class RitualReminderDisablers {
    public abstract ImmutableList<RitualReminderDisabler> getConfigs();
}
