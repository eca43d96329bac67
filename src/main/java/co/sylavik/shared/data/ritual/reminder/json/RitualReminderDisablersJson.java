package co.sylavik.shared.data.ritual.reminder.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote ritual reminder disabler config: its list of disablers (empty when absent).
 */
public class RitualReminderDisablersJson {
    private List<RitualReminderDisablerJson> configs;

    public List<RitualReminderDisablerJson> getConfigs() {
        return configs != null ? configs : new ArrayList<>();
    }
}
