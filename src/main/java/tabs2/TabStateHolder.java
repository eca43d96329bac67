/*
 * Holds the UI storage, text formatter and tab mapper used for tab state; the references are fixed
 * at construction.
 */
package tabs2;

import app.storage.UiStorage;
import text.TextFormatter;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

public final class TabStateHolder {

    public final UiStorage tabsSettings;
    public final TextFormatter tabsTracker;
    public final TabsMapper tabsSpec;

    public TabStateHolder(UiStorage tabsSettings, TabsMapper tabsSpec, TextFormatter tabsTracker) {
        this.tabsSettings = tabsSettings;
        this.tabsTracker = tabsTracker;
        this.tabsSpec = tabsSpec;
    }
}
