/*
 * Groups the top bar's services in one object handed to TopBarPresenter; the CyvoNiaFeature is
 * built here from the same Feature given to the constructor rather than passed in.
 */
package topbar;

import app.auth.UserAuthManager;
import app.dailycheck2.ConfigAndLogHolder;
import app.storage.UserStorage;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

public final class TopBarDependencies {
    public final TabsMapper tabsMapper;
    public final ConfigAndLogHolder configAndLogHolder;
    public final Feature feature;
    public final UserStorage userStorage;
    public final UserAuthManager userAuthManager;
    /**
     * Each dependencies object makes its own, from its own Feature.
     */
    public final cyvonia.CyvoNiaFeature cyvoNia;

    public TopBarDependencies(TabsMapper tabsMapper, ConfigAndLogHolder configAndLogHolder, Feature feature, UserStorage userStorage, UserAuthManager userAuthManager) {
        this.tabsMapper = tabsMapper;
        this.configAndLogHolder = configAndLogHolder;
        this.feature = feature;
        this.userStorage = userStorage;
        this.userAuthManager = userAuthManager;
        this.cyvoNia = new cyvonia.CyvoNiaFeature(feature);
    }
}
