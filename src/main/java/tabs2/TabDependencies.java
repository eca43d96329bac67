/*
 * Groups the tab icon provider, its source and the web tab config provider into one holder whose
 * references are fixed at construction.
 */
package tabs2;

import app.tabsconfig.TabIconProvider;
import app.tabsconfig.TabIconProviderSource;
import app.webtab.WebTabConfigProvider;

public final class TabDependencies {

    public final TabIconProviderSource tabsLocalStore;
    public final TabIconProvider tabsDataSource;
    public final WebTabConfigProvider tabsPolicy;

    /**
     * Parameter order differs from field order; the icon source is passed last.
     */
    public TabDependencies(TabIconProvider tabsDataSource,
                           WebTabConfigProvider tabsPolicy,
                           TabIconProviderSource tabsLocalStore) {
        this.tabsDataSource = tabsDataSource;
        this.tabsPolicy = tabsPolicy;
        this.tabsLocalStore = tabsLocalStore;
    }
}
