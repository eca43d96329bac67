/*
 * Dagger provider that builds a new NavigationTabsPresenter on every get call, asking each stored
 * provider for its dependency at that moment. Constructor parameters, the assignments and the get
 * arguments follow the same order as the presenter's constructor, so adding a presenter dependency
 * means changing all three places together.
 */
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

public final class NavigationTabsPresenterFactory implements dagger.internal.Provider {

    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public final javax.inject.Provider<BooleanPreference> featureFlagsProvider;

    /**
     * Supplies the UiStorage the presenter keeps as bus, which holds the tutorial and tooltip
     * keys.
     */
    public final javax.inject.Provider<UiStorage> tooltipStoreProvider;

    /**
     * Filled from the tabsModule factory and passed as the presenter's UserStorage.
     */
    public final javax.inject.Provider<UserStorage> preferencesProvider;

    /**
     * Supplies the StringProvider stored in the presenter's scheduler field.
     */
    public final javax.inject.Provider<StringProvider> schedulerProvider;

    public final javax.inject.Provider<TabRuleSource> tabRepositoryProvider;

    public final javax.inject.Provider<TabsProvider> tabNavigatorProvider;

    public final javax.inject.Provider<TabIconProviderSource> tabIconProviderProvider;
    public final javax.inject.Provider<DeeplinkLauncher<?>> deeplinkLauncherProvider;
    public final javax.inject.Provider<TabsDependencies> tabConfigProvider;
    public final javax.inject.Provider<TabDependencies> tabConfigsProvider;
    /**
     * Supplies TabTitles, passed on as the presenter's tabTitles.
     */
    public final javax.inject.Provider<TabTitles> tabBadgesProvider;
    /**
     * Supplies the TabConfigHolder whose tabsConfig store refreshTabBadges reads.
     */
    public final javax.inject.Provider<TabConfigHolder> tabBadgeSourceProvider;
    /**
     * Filled from a SecondaryServiceFactory through the cast in the constructor.
     */
    public final javax.inject.Provider<TabLoaderDependencies> tabSelectionProvider;
    public final javax.inject.Provider<TabSyncHolder> tabTooltipsProvider;
    public final javax.inject.Provider<TabConfigSource> tabTooltipsConfigProvider;
    public final javax.inject.Provider<TabStateHolder> tabsLoaderProvider;

    public NavigationTabsPresenterFactory(javax.inject.Provider tabNavigatorProvider, javax.inject.Provider tabRepositoryProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider tooltipStoreProvider, dagger.internal.Factory tabsModule, javax.inject.Provider schedulerProvider, javax.inject.Provider tabConfigProvider, javax.inject.Provider tabsLoaderProvider, javax.inject.Provider featureFlagsProvider, javax.inject.Provider tabIconProviderProvider, AndroidDeeplinkLauncherImpl_Factory deeplinkLauncherProvider, javax.inject.Provider tabConfigsProvider, javax.inject.Provider tabBadgesProvider, javax.inject.Provider tabBadgeSourceProvider, SecondaryServiceFactory tabSelectionProvider, javax.inject.Provider tabTooltipsProvider, javax.inject.Provider tabTooltipsConfigProvider) {
        this.tabNavigatorProvider = tabNavigatorProvider;
        this.tabRepositoryProvider = tabRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.tooltipStoreProvider = tooltipStoreProvider;
        // dagger.internal.Factory is itself a Provider, so it is stored directly; the raw
        // parameter makes this an unchecked assignment.
        this.preferencesProvider = tabsModule;
        this.schedulerProvider = schedulerProvider;
        this.tabConfigProvider = tabConfigProvider;
        this.tabsLoaderProvider = tabsLoaderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.tabIconProviderProvider = tabIconProviderProvider;
        // The cast through raw Provider retypes the factory to the field's generic type; the
        // object must be a Provider or this line throws ClassCastException.
        this.deeplinkLauncherProvider = (javax.inject.Provider<DeeplinkLauncher<?>>) (javax.inject.Provider) deeplinkLauncherProvider;
        this.tabConfigsProvider = tabConfigsProvider;
        this.tabBadgesProvider = tabBadgesProvider;
        this.tabBadgeSourceProvider = tabBadgeSourceProvider;
        // Same retyping as for the deeplink factory, here to a TabLoaderDependencies provider.
        this.tabSelectionProvider = (javax.inject.Provider<TabLoaderDependencies>) (javax.inject.Provider) tabSelectionProvider;
        this.tabTooltipsProvider = tabTooltipsProvider;
        this.tabTooltipsConfigProvider = tabTooltipsConfigProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves every dependency again and returns a fresh presenter; the raw
        // DeeplinkLauncher cast matches the constructor's DeeplinkLauncher<?> parameter.
        return new NavigationTabsPresenter(this.tabNavigatorProvider.get(), this.tabRepositoryProvider.get(), this.analyticsProvider.get(), this.tooltipStoreProvider.get(), this.preferencesProvider.get(), this.schedulerProvider.get(), this.tabConfigProvider.get(), this.tabsLoaderProvider.get(), this.featureFlagsProvider.get(), this.tabIconProviderProvider.get(), (DeeplinkLauncher) this.deeplinkLauncherProvider.get(), this.tabConfigsProvider.get(), this.tabBadgesProvider.get(), this.tabBadgeSourceProvider.get(), this.tabSelectionProvider.get(), this.tabTooltipsProvider.get(), this.tabTooltipsConfigProvider.get());
    }
}
