/*
 * Holds the badge store, editorial config provider, clock and user storage that tab loading takes
 * together.
 */
package tabs2;

import app.time.Clock;
import app.editorial.EditorialConfigProvider;
import app.storage.UserStorage;
import app.tabsconfig.TabBadgeStore;

public final class TabLoaderDependencies {

    public final Clock tabsRepository;
    public final TabBadgeStore tabsConfig;
    public final UserStorage tabsSession;
    public final EditorialConfigProvider editorialRepository;

    /**
     * Parameter order differs from field order: the badge store and editorial provider come first.
     */
    public TabLoaderDependencies(TabBadgeStore tabsConfig, EditorialConfigProvider editorialRepository, Clock tabsRepository, UserStorage tabsSession) {
        this.tabsConfig = tabsConfig;
        this.editorialRepository = editorialRepository;
        this.tabsRepository = tabsRepository;
        this.tabsSession = tabsSession;
    }
}
