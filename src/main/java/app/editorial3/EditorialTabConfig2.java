package app.editorial3;

import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;

import java.util.List;

/**
 * A loaded editorial as the editorial screen renders it (EditorialDataProvider.loadCollection
 * builds it): its tab mode, tab alignment and tabs.
 */
public class EditorialTabConfig2 {
    public final EditorialConfig.TabMode tabMode;
    public final String tabsAlignment;
    public final List<EditorialTabConfigItem> tabs;

    public EditorialTabConfig2(EditorialConfig.TabMode tabMode, String tabsAlignment, List<EditorialTabConfigItem> tabs) {
        this.tabMode = tabMode;
        this.tabsAlignment = tabsAlignment;
        this.tabs = tabs;
    }
}
