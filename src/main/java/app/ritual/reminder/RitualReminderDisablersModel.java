/*
 * Immutable value wrapping a non-null ImmutableList of reminder-disabler configs. Equality
 * compares that list with the configs of any RitualReminderDisablers. List equality makes both
 * element order and element equality count.
 */
package app.ritual.reminder;

import com.google.common.collect.ImmutableList;

public final class RitualReminderDisablersModel extends RitualReminderDisablers {
    public final ImmutableList<RitualReminderDisabler> configs;

    public RitualReminderDisablersModel(ImmutableList<RitualReminderDisabler> configs) {
        if (configs == null) {
            // Rejecting null lets equals, hashCode and toString use configs without null checks.
            throw new NullPointerException("Null configs");
        } else {
            this.configs = configs;
        }
    }

    @Override
    public final ImmutableList<RitualReminderDisabler> getConfigs() {
        return this.configs;
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(o instanceof RitualReminderDisablers) {
            RitualReminderDisablers other = (RitualReminderDisablers)o;
            return this.configs.equals(other.getConfigs());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 follows the same scheme as the single-disabler value, reduced to one
        // field.
        return this.configs.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RitualReminderDisablersModel{configs=" + this.configs + "}";
    }
}
