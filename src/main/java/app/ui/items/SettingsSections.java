package app.ui.items;

import java.util.List;

/**
 * The settings rows as built from the remote config, one inner list per group.
 */
public final class SettingsSections extends SettingsGroups {
    public final List<List<SettingsItem>> groups;

    public SettingsSections(List<List<SettingsItem>> groups) {
        if (groups == null) {
            throw new NullPointerException("Null groups");
        }
        this.groups = groups;
    }

    @Override
    public List<List<SettingsItem>> getGroups() {
        return this.groups;
    }

    @Override
    public String toString() {
        return "SettingsSections{groups=" + this.groups + "}";
    }
}
