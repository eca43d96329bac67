/*
 * Holds the injected dependencies of the remote-config module and a set of scoped providers built
 * from them. Each scoped field wraps a factory that gets this component and an int id that picks
 * what the factory builds. Some providers read others: ruleEngineCacheLazy combines
 * holdoutRemoteConfigLazy and remoteConfigHolder, and featureLazy reads ruleEngineLazy. Field
 * initializers run before the constructor body assigns the injected fields, so the factories must
 * not read those fields until construction has finished.
 */
package remoteconfig;

import app.analytics.AnalyticsTracker;

import app.factories2.ServiceProvider;

import app.remoteconfig2.ConfigManagerFactory;

import app.dispatch3.DualSourceRouter;

import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.ScopedProvider;

import config.ScriptDependencies;

import providers.ConfigHolderFactory;

import holdout.HoldoutManager;

public final class AppComponent {
    public final StoredConfigValues listener;
    public final ScriptDependencies storage;
    public final Lazy<TodayItemAnimator> featureCache;
    public final HoldoutManager refreshStore;
    public final Lazy<AnalyticsTracker> userProvider;
    public final ModuleConfig settings;
    /**
     * ServiceFactory id 0 wraps listener in a StoredConfigSource, and HoldoutFactory id 0 builds
     * the holdout remote config source.
     */
    public final Lazy<RemoteConfig> remoteConfigLazy = ScopedProvider.scoped(new ServiceFactory(this, 0));
    public final Lazy<RemoteConfig> holdoutRemoteConfigLazy = ScopedProvider.scoped(new HoldoutFactory(this, 0));
    public final Lazy<RemoteConfig> remoteConfigHolder = ScopedProvider.scoped(new ConfigHolderFactory(this, 1));
    public final Lazy<RemoteConfig> ruleEngineLazy = ScopedProvider.scoped(new ServiceProvider(this, 3));
    public final Lazy<RemoteConfig> featureLazy = ScopedProvider.scoped(new ServiceFactory(this, 1));
    /**
     * Routes between the holdout config and the config holder, together with refreshStore.
     */
    public final Lazy<DualSourceRouter> ruleEngineCacheLazy = ScopedProvider.scoped(new HoldoutFactory(this, 1));
    public final ConfigManagerFactory holdoutRepository;

    /**
     * enabled is fixed to false in its declaration and cannot be set through this class.
     */
    public static final class ModuleConfig {
        public final boolean enabled = false;
    }

    public AppComponent(ModuleConfig moduleConfig, ScriptDependencies scriptDependencies, ConfigManagerFactory configManagerFactory, StoredConfigValues storedConfigValues, Lazy<TodayItemAnimator> lazy, HoldoutManager holdoutManager, Lazy<AnalyticsTracker> lazy2) {
        this.settings = moduleConfig;
        this.storage = scriptDependencies;
        this.holdoutRepository = configManagerFactory;
        this.listener = storedConfigValues;
        this.featureCache = lazy;
        this.refreshStore = holdoutManager;
        this.userProvider = lazy2;
    }
}
