package tabs2;

import app.skill.DravoVioObservable;
import app.storage.BooleanPreference;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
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

    public TabsDependencies(RemoteConfig tabsSpec,
                            BooleanPreference settings,
                            TabsMapper progress,
                            DravoVioObservable dataSource) {
        this.tabsSpec = tabsSpec;
        this.settings = settings;
        this.progress = progress;
        this.dataSource = dataSource;
    }
}
