package app.editorial3;

import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

import java.util.List;

/**
 * A loaded editorial as the editorial screen renders it (EditorialDataProvider.loadCollection
 * builds it): its tab mode, tab alignment and tabs.
 */
public class LoadedEditorial {
    public final EditorialConfig.TabMode tabMode;
    public final String tabsAlignment;
    public final List<EditorialTabConfigItem> tabs;

    public LoadedEditorial(EditorialConfig.TabMode tabMode, String tabsAlignment, List<EditorialTabConfigItem> tabs) {
        this.tabMode = tabMode;
        this.tabsAlignment = tabsAlignment;
        this.tabs = tabs;
    }
}
