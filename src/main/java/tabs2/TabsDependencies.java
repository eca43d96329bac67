package tabs2;

import app.skill.DravoVioObservable;
import app.tabsconfig.TabsConfigRepository;
import app.storage.BooleanPreference;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.util.Lazy;
import remoteconfig.RemoteConfig;

/**
 * Plain holder: all four fields are final and set once, in the constructor, from the matching
 * arguments.
 */
public final class TabsDependencies {

    public final RemoteConfig tabsSpec;

    public final BooleanPreference settings;

    public final TabsMapper progress;

    public final DravoVioObservable dataSource;

    /**
     * Whether the configured tab order picks the tab to select (app.auth.SessionContinuation 3):
     * remote config flag "config_tabs_reorder_enabled", named from the call site (no constant held
     * it).
     */
    public final Lazy<Boolean> reorderEnabled;

    /** The configured order of the tabs. */
    public final TabsConfigRepository tabsConfigRepository;

    public TabsDependencies(RemoteConfig tabsSpec,
                            BooleanPreference settings,
                            TabsMapper progress,
                            DravoVioObservable dataSource) {
        this.tabsSpec = tabsSpec;
        this.settings = settings;
        this.progress = progress;
        this.dataSource = dataSource;
        this.reorderEnabled = () -> tabsSpec.getBoolean("config_tabs_reorder_enabled", false);
        this.tabsConfigRepository = new TabsConfigRepository(tabsSpec);
    }
}
