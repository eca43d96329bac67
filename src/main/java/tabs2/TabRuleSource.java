/*
 * Wraps a single badge store reference, fixed at construction.
 */
package tabs2;

import app.tabsconfig.TabBadgeStore;

public final class TabRuleSource {

    public final TabBadgeStore tabsConfig;

    public TabRuleSource(TabBadgeStore tabsConfig) {
        this.tabsConfig = tabsConfig;
    }
}
