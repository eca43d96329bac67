package app.ui.items;

import java.util.List;

/** Settings groups held as given: each inner list is one group's rows, in order. */
public final class DefaultSettingsGroups extends SettingsGroups {
    private final List<List<SettingsItem>> groups;

    public DefaultSettingsGroups(List<List<SettingsItem>> groups) {
        this.groups = groups;
    }

    @Override
    public List<List<SettingsItem>> getGroups() {
        return groups;
    }
}
