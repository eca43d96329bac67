package app.editorial.tab;

import java.util.List;

/**
 * The editorial screen's tabs as loaded: the key of the selected tab and the tab entries
 * (app.callback.ConsumerAdapter 4 hands the selection to the screen's notifier and the config to
 * its function when there are entries).
 */
public final class EditorialTabConfig {
    public final String selection;
    public final List<?> entries;

    public EditorialTabConfig(String selection, List<?> entries) {
        this.selection = selection;
        this.entries = entries;
    }
}
