/*
 * Wraps a single badge store reference, fixed at construction.
 */
package tabs2;

import app.tabsconfig.TabBadgeStore;

public final class TabConfigHolder {

    public final TabBadgeStore tabsConfig;

    public TabConfigHolder(TabBadgeStore tabsConfig) {
        this.tabsConfig = tabsConfig;
    }
}
