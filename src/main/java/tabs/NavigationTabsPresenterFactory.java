package tabs;

import app.analytics.AnalyticsTracker;

import co.sylavik.app.deeplink.AndroidDeeplinkLauncherImpl_Factory;

import app.factories.SecondaryServiceFactory;

import app.congrat.scenes.DeeplinkLauncher;

import tabs2.TabConfigHolder;
import tabs2.TabConfigSource;
import tabs2.TabDependencies;
import tabs2.TabLoaderDependencies;
import tabs2.TabRuleSource;
import tabs2.TabStateHolder;
import tabs2.TabSyncHolder;
import tabs2.TabTitles;
import tabs2.TabsDependencies;

import app.tabs.TabsProvider;

import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;

import app.coaching.strings.StringProvider;

import app.tabsconfig.TabIconProviderSource;

/**
 * Every get builds a new NavigationTabsPresenter. Each dependency is taken from its provider at
 * that moment, not at construction.
 */
public final class NavigationTabsPresenterFactory implements pd0.d_2 {

    public final je0.a_2<AnalyticsTracker> analyticsProvider;

    public final je0.a_2<BooleanPreference> featureFlagsProvider;

    public final je0.a_2<UiStorage> tooltipStoreProvider;

    public final je0.a_2<UserStorage> preferencesProvider;

    public final je0.a_2<StringProvider> schedulerProvider;

    public final je0.a_2<TabRuleSource> tabRepositoryProvider;

    public final je0.a_2<TabsProvider> tabNavigatorProvider;

    public final je0.a_2<TabIconProviderSource> tabIconProviderProvider;
    public final je0.a_2<DeeplinkLauncher<?>> deeplinkLauncherProvider;
    public final je0.a_2<TabsDependencies> tabConfigProvider;
    public final je0.a_2<TabDependencies> tabConfigsProvider;
    public final je0.a_2<TabTitles> tabBadgesProvider;
    public final je0.a_2<TabConfigHolder> tabBadgeSourceProvider;
    public final je0.a_2<TabLoaderDependencies> tabSelectionProvider;
    public final je0.a_2<TabSyncHolder> tabTooltipsProvider;
    public final je0.a_2<TabConfigSource> tabTooltipsConfigProvider;
    public final je0.a_2<TabStateHolder> tabsLoaderProvider;

    /**
     * tabsModule, deeplinkLauncherProvider and tabSelectionProvider arrive under other declared
     * types but are kept in provider fields. Parameter order must match the fields assigned below.
     */
    public NavigationTabsPresenterFactory(je0.a_2 tabNavigatorProvider, je0.a_2 tabRepositoryProvider, je0.a_2 analyticsProvider, je0.a_2 tooltipStoreProvider, pd0.b_2 tabsModule, je0.a_2 schedulerProvider, je0.a_2 tabConfigProvider, je0.a_2 tabsLoaderProvider, je0.a_2 featureFlagsProvider, je0.a_2 tabIconProviderProvider, AndroidDeeplinkLauncherImpl_Factory deeplinkLauncherProvider, je0.a_2 tabConfigsProvider, je0.a_2 tabBadgesProvider, je0.a_2 tabBadgeSourceProvider, SecondaryServiceFactory tabSelectionProvider, je0.a_2 tabTooltipsProvider, je0.a_2 tabTooltipsConfigProvider) {
        this.tabNavigatorProvider = tabNavigatorProvider;
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.tooltipStoreProvider = tooltipStoreProvider;
        this.preferencesProvider = tabsModule;
        this.schedulerProvider = schedulerProvider;
        this.tabConfigProvider = tabConfigProvider;
        this.tabsLoaderProvider = tabsLoaderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.tabIconProviderProvider = tabIconProviderProvider;
        // An unchecked cast through the raw type to reach the wildcard generic. A wrong type only
        // surfaces as ClassCastException when get casts the result.
        this.deeplinkLauncherProvider = (je0.a_2<DeeplinkLauncher<?>>) (je0.a_2) deeplinkLauncherProvider;
        this.tabConfigsProvider = tabConfigsProvider;
        this.tabBadgesProvider = tabBadgesProvider;
        this.tabBadgeSourceProvider = tabBadgeSourceProvider;
        this.tabSelectionProvider = (je0.a_2<TabLoaderDependencies>) (je0.a_2) tabSelectionProvider;
        this.tabTooltipsProvider = tabTooltipsProvider;
        this.tabTooltipsConfigProvider = tabTooltipsConfigProvider;
    }

    /**
     * Arguments follow the presenter constructor's order. Field names don't match the types they
     * carry (tabBadgesProvider yields TabTitles, tabSelectionProvider yields
     * TabLoaderDependencies), so match slots by type, not name.
     */
    @Override
    public final Object get() {
        return new NavigationTabsPresenter(this.tabNavigatorProvider.get(), this.tabRepositoryProvider.get(), this.analyticsProvider.get(), this.tooltipStoreProvider.get(), this.preferencesProvider.get(), this.schedulerProvider.get(), this.tabConfigProvider.get(), this.tabsLoaderProvider.get(), this.featureFlagsProvider.get(), this.tabIconProviderProvider.get(), (DeeplinkLauncher) this.deeplinkLauncherProvider.get(), this.tabConfigsProvider.get(), this.tabBadgesProvider.get(), this.tabBadgeSourceProvider.get(), this.tabSelectionProvider.get(), this.tabTooltipsProvider.get(), this.tabTooltipsConfigProvider.get());
    }
}
