/*
 * Drives the tab bar: it listens to TabsProvider while a view is attached, loads the tab list
 * through a chained task in load, and on reload fills in badges, tooltip state, icons and per-tab
 * config from storage and config sources. Background callables and callbacks such as
 * TabIconMapLoader, OptionalResultConsumer and TabIconsLoadedConsumer get this presenter, read its
 * tabs, selectedTab and dependency fields directly, and push results back through withView. The
 * shared icon listener is installed on tabConfigSource.tabsConfig in onViewAttached and cleared in
 * onViewDetached under the tabsState lock. Selecting a tab records analytics, stores the choice
 * and re-reads tab configs.
 */
package tabs;

import app.camera.impl.TooltipAction;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.callbacks.MixedCallback;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.tabs.domain.model.CentralTabConfigJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.TabTooltipConfig;
import co.sylavik.shared.util.RuntimeAssert;

import app.dispatch.MultiCallback;

import app.sync4.OperationContinuation;

import java.util.List;
import java.util.Optional;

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

import app.sync4.OperationContinuation;

import app.auth.SessionContinuation;

import presenter.ScreenNamed;

import app.tabs.TabsProvider;

import remoteconfig.BaseConfigProvider;

import app.ritual3.ContinuationDispatcher;

import app.skill3.TrainingAction;

import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;

import app.coaching.strings.StringProvider;

import settings.sync.SyncContinuation;

import app.tabsconfig.TabBadgeStore;
import app.tabsconfig.TabIconProviderSource;

import app.today2.TaskCallable;
import app.today2.TodayCallable;

import app.task.Task2;

/**
 * tabs is not assigned in this class; each method here that reads it first checks for null.
 */
public final class NavigationTabsPresenter extends TabsPresenter implements TabsProvider.TabsListener {
    public final AnalyticsTracker analytics;
    public final UiStorage bus;
    public final BooleanPreference featureFlags;
    public final TabRuleSource listener;
    public final TabsProvider navigator;
    public final UserStorage preferences;
    public final StringProvider scheduler;
    public final DeeplinkLauncher<?> startup;
    public final TabIconsLoadedConsumer tabConfigListener;
    public final TabDependencies tabConfigs;
    public final TabIconProviderSource tabsConfig;
    public Tab selectedTab;
    public final TabStateHolder tabsPolicy;
    /**
     * Lock object; only onViewDetached synchronizes on it here, around clearing the icon listener.
     */
    public final Object tabsState = new Object();
    public final TabsDependencies tabsUiState;
    public List<Tab> tabs;
    public final TabTitles tabTitles;
    public final TabConfigHolder tabConfigHolder;
    public final TabLoaderDependencies tabLoaderDependencies;
    public final TabSyncHolder tabSyncHolder;
    public final TabConfigSource tabConfigSource;

    public NavigationTabsPresenter(TabsProvider tabNavigator, TabRuleSource tabRepository, AnalyticsTracker analytics, UiStorage preferenceStore, UserStorage preferences, StringProvider configurators, TabsDependencies tabConfigProvider, TabStateHolder tabsLoader, BooleanPreference discussionFeatureFlag, TabIconProviderSource tabsConfig, DeeplinkLauncher<?> startup, TabDependencies tabConfigs, TabTitles tabTitles, TabConfigHolder tabConfigHolder, TabLoaderDependencies tabLoaderDependencies, TabSyncHolder tabSyncHolder, TabConfigSource tabConfigSource) {
        this.navigator = tabNavigator;
        this.listener = tabRepository;
        this.analytics = analytics;
        this.bus = preferenceStore;
        this.preferences = preferences;
        this.tabsUiState = tabConfigProvider;
        this.tabsPolicy = tabsLoader;
        this.featureFlags = discussionFeatureFlag;
        this.scheduler = configurators;
        this.tabsConfig = tabsConfig;
        this.startup = startup;
        this.tabConfigs = tabConfigs;
        this.tabTitles = tabTitles;
        this.tabConfigHolder = tabConfigHolder;
        this.tabLoaderDependencies = tabLoaderDependencies;
        this.tabSyncHolder = tabSyncHolder;
        this.tabConfigSource = tabConfigSource;
        // One instance is built up front so onViewAttached installs, and onViewDetached clears,
        // the same listener object.
        this.tabConfigListener = new TabIconsLoadedConsumer(this);
    }

    public final void loadTabIcons() {
        // TabIconMapLoader case 0 walks tabs without its own check, so a null or empty list must
        // stop here.
        if (this.tabs == null || this.tabs.isEmpty()) {
            return;
        }
        // The icon map is built off the UI thread and then handed to the view as a
        // TabIconsDelivery.
        Task2.callInBackground(new TabIconMapLoader(this, 0)).subscribe(new TabIconsLoadedConsumer(this));
    }

    public final void refreshTabBadges() {
        List<Tab> list = this.tabs;
        if (list == null) {
            return;
        }
        for (Tab tab : list) {
            TabBadgeStore tabBadgeStore = this.tabConfigHolder.tabsConfig;
            // Example: Tab.DISCUSSION reads "DISCUSSION_tabBadgeVisible", and a missing key counts
            // as false; the continuation then runs on the UI thread executor.
            String key = tab.name() + "_tabBadgeVisible";
            // Any kind without a case of its own (30) reaches the tab-badge step, the default branch; 29 is LorviTroPresenterImpl's.
            Task2.forResult(tabBadgeStore.store.getBoolean(key, false)).continueWith(new app.content4.TaskContinuation(30, this, tab), Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    @Override
    public final void checkTutorialState() {
        // Runs TabIconMapLoader case 1 in the background; the returned task is not kept, so its
        // result is not observed here.
        Task2.callInBackground(new TabIconMapLoader(this, 1));
    }

    public final boolean shouldShowDiscussionTutorial() {
        // The stored flag defaults to true, so the tutorial stays eligible until something writes
        // false; the feature flag is checked first and short-circuits the rest.
        return this.featureFlags.getValue() && this.bus.storage.getBoolean("discussionTabTutorial", true) && this.tabs != null && this.tabs.contains(Tab.DISCUSSION);
    }

    @Override
    public final void onTooltipResult(TooltipResult tooltipResult) {
        // PRESENTING_ANOTHER_TOOLTIP reaches default and leaves the stored tabTooltip_config in
        // place.
        switch (tooltipResult) {
            case SUCCESS:
            case ALREADY_SELECTED:
                this.bus.storage.remove("tabTooltip_config");
                break;
            case TAB_MISSING:
                // The config is read before removal so the log can name the tab id, or "unknown"
                // when none is stored.
                TabTooltipConfig tabTooltipConfig = this.bus.getTabTooltipConfig();
                Ln.wtf("NavigationTabsPresenter", "Failed to show [" + (tabTooltipConfig != null ? tabTooltipConfig.getTabId() : "unknown") + "] - tab unavailable");
                this.bus.storage.remove("tabTooltip_config");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTabAction(Tab tab) {
        switch (tab) {
            case CENTRAL: {
                BaseConfigProvider baseConfigProvider = this.tabsConfig;
                // With no central config present the action does nothing.
                if (baseConfigProvider.getConfig().isPresent()) {
                    this.startup.launchDeeplink(((CentralTabConfigJson) baseConfigProvider.getConfig().get()).getDeeplink());
                }
                break;
            }
            case TRAINING:
                withView(new TrainingAction(2));
                break;
            case CIRCLES_WELCOME:
                withView(new MixedCallback(7));
                break;
            default:
                // Only CENTRAL, TRAINING and CIRCLES_WELCOME have actions; any other tab is
                // reported through RuntimeAssert.crashInDebug with its name.
                RuntimeAssert.crashInDebug("Unsupported tab: " + tab.name() + " no custom action registered");
                break;
        }
    }

    @Override
    public final void onTabsChanged() {
        // Tab changes force a load, while refresh calls load(false).
        load(true);
    }

    public final void refreshTabConfigs() {
        Task2 task;
        final List<Tab> list = this.tabs;
        TabStateHolder tabStateHolder = this.tabsPolicy;
        if (list == null || list.isEmpty()) {
            // An empty Optional needs no background work and makes OptionalResultConsumer case 0
            // do nothing.
            task = Task2.forResult(Optional.empty());
        } else {
            task = Task2.callInBackground(new TaskCallable(19, tabStateHolder, list));
        }
        // Results go to OptionalResultConsumer case 0, with MixedCallback(8) as subscribe's second
        // callback.
        task.subscribe(new OptionalResultConsumer(this, 0), new MixedCallback(8));
    }

    @Override
    public final void reload() {
        // Each of these four steps starts its own task and returns without waiting on the others.
        refreshTabBadges();
        Task2.callInBackground(new app.skill3.TaskCallable(this, 3)).subscribe(new TooltipAction(this, 10));
        loadTabIcons();
        refreshTabConfigs();
    }

    @Override
    public final void refresh() {
        load(false);
    }

    @Override
    public final void selectTab(final Tab tab) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Value", tab.name());
        AnalyticsTracker analyticsTracker = this.analytics;
        analyticsTracker.trackEventWithProperties("Tab Selected", eventParams);
        // Example: CIRCLES_WELCOME is tracked as "CIRCLES WELCOME Tab Opened".
        analyticsTracker.trackSimpleEvent(tab.name().replace("_", " ") + " Tab Opened", false);
        // The background TodayCallable and the view action get the tab directly, not through
        // selectedTab.
        this.selectedTab = tab;
        Task2.callInBackground(new TodayCallable(8, this, tab));
        withView(new MultiCallback(tab, 7));
        refreshTabConfigs();
    }

    @Override
    public final void onViewAttached(TabsView screen) {
        TabsView tabsView = screen;
        this.navigator.addListener(this);
        tabsView.showLoading();
        this.tabConfigSource.tabsConfig.listener = this.tabConfigListener;
    }

    @Override
    public final void onViewDetached(TabsView screen) {
        TabsView tabsView = screen;
        this.navigator.removeListener(this);
        synchronized (this.tabsState) {
            this.tabConfigSource.tabsConfig.listener = null;
        }
        tabsView.hideTabs();
    }

    public final void load(boolean force) {
        // The tab list flows through a fixed chain: getTabs, then ContinuationDispatcher 17 and
        // SyncContinuation 7 on success, OperationContinuation 3 on the UI thread executor, then
        // SessionContinuation with force on the background executor. The final Optional reaches
        // the view through OptionalResultConsumer case 1, whether present or empty, with
        // MixedCallback(9) as subscribe's second callback.
        this.navigator.getTabs().onSuccess(new ContinuationDispatcher(this, 17)).onSuccessTask(new SyncContinuation(this, 7)).continueWith(new OperationContinuation(this, 3), Task2.UI_THREAD_EXECUTOR, null).onSuccessTask(new SessionContinuation(3, this, force), Task2.BACKGROUND_EXECUTOR).subscribe(new OptionalResultConsumer(this, 1), new MixedCallback(9));
    }
}
