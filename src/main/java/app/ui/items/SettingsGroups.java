/*
 * An abstract source of settings items, arranged as a list of lists.
 */
package app.ui.items;

import java.util.List;

public abstract class SettingsGroups {
    public abstract List<List<SettingsItem>> getGroups();
}
