/*
 * Wraps a single badge store reference, fixed at construction.
 */
package tabs2;

import app.tabsconfig.TabBadgeStore;

public final class TabConfigSource {

    public final TabBadgeStore tabsConfig;

    public TabConfigSource(TabBadgeStore tabsConfig) {
        this.tabsConfig = tabsConfig;
    }
}
