/*
 * Background job for NavigationTabsPresenter with two modes chosen by caseIndex. Case 0 builds a
 * map from each tab to its icon value, reading the CENTRAL and WEB tabs from their own config
 * sources and every other tab from a JSON config string; any other value schedules the discussion
 * tutorial on the view after an optional delay.
 */
package tabs;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.TabIconConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

import editorial3.CaseMapper;
import editorial3.MappingFunction;

import app.functional.GarviDexModel;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.Callable;

import app.login.ViewActionDispatcher;

import tabs2.TabDependencies;

import today.plan.PropertyExtractor;

import app.skill3.TabConsumer;

import app.tabsconfig.TabIconProvider;

import app.task.Task2;

public final class TabIconMapLoader implements Callable {
    public final int caseIndex;
    public final NavigationTabsPresenter presenter;

    public TabIconMapLoader(NavigationTabsPresenter navigationTabsPresenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = navigationTabsPresenter;
    }

    @Override
    public final Object call() {
        HashMap hashMap;
        switch (this.caseIndex) {
            case 0:
                NavigationTabsPresenter navigationTabsPresenter = this.presenter;
                hashMap = new HashMap();
                // Reads presenter.tabs with no null check; loadTabIcons only schedules this case
                // when the list is non-empty.
                for (Tab tab : navigationTabsPresenter.tabs) {
                    TabDependencies tabDependencies = navigationTabsPresenter.tabConfigs;
                    Optional optional;
                    switch (tab) {
                        case CENTRAL:
                            optional = tabDependencies.tabsLocalStore.getConfig().map(new MappingFunction(11));
                            break;
                        case WEB:
                            optional = tabDependencies.tabsPolicy.getConfig().map(new PropertyExtractor(29));
                            break;
                        default: {
                            // Icon config is stored as JSON under a per-tab key
                            TabIconProvider tabIconProvider = tabDependencies.tabsDataSource;
                            // Example: a tab whose section is named CIRCLES reads key
                            // "config_circles_tab".
                            String key = "config_" + TabsMapper.toSection(tab).name().toLowerCase() + "_tab";
                            String json = tabIconProvider.config.getString(key);
                            Optional iconConfig = Optional.empty();
                            try {
                                if (b2_2.t0(json)) {
                                    // ofNullable also turns a null parse result into an empty
                                    // Optional.
                                    iconConfig = Optional.ofNullable(tabIconProvider.jsonParser.fromJson(json, TabIconConfigJson.class));
                                }
                            } catch (Exception e) {
                                // A parse failure only logs; iconConfig stays empty, so this tab
                                // is left out instead of failing the whole map.
                                Ln.e("TabIconProvider", e, "Fetching tab icon config " + key + " failed.");
                            }
                            optional = iconConfig.map(new CaseMapper(18));
                            break;
                        }
                    }
                    // Tabs with no icon value get no map entry at all.
                    optional.ifPresent(new TabConsumer(1, hashMap, tab));
                }
                return hashMap;
            default:
                NavigationTabsPresenter navigationTabsPresenter2 = this.presenter;
                if (navigationTabsPresenter2.shouldShowDiscussionTutorial()) {
                    // Example: if lastChallengeRitualDeleted holds any value other than the -1
                    // default, the view action waits 5000 ms, otherwise 0 ms.
                    Task2.delay(navigationTabsPresenter2.preferences.store.getLong("lastChallengeRitualDeleted", -1L) != -1L ? 5000L : 0L).makeVoid().subscribe(new ViewActionDispatcher(navigationTabsPresenter2, 21));
                }
                // checkTutorialState ignores this return value.
                return GarviDexModel.INSTANCE;
        }
    }
}
