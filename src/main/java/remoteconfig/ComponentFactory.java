/*
 * Builds an AppComponent from injected providers. Each call to get creates a new component, so any
 * sharing is left to whatever wraps this factory. The module config provider is not passed in but
 * fixed to ModuleConfigProviders.Holder.INSTANCE.
 */
package remoteconfig;

import app.analytics.AnalyticsTracker;

import app.remoteconfig2.ConfigManagerFactory;

import co.sylavik.shared.util.Lazy;

import config.ScriptDependencies;

import holdout.HoldoutManager;

import javax.inject.Provider;

import modules.ModuleConfigProviders;

import dagger.internal.Factory;

public final class ComponentFactory implements Factory {
    public final Provider<AppComponent.ModuleConfig> moduleConfigProvider;
    public final Provider<ScriptDependencies> scriptDependenciesProvider;
    public final Provider<ConfigManagerFactory> configManagerFactoryProvider;
    public final Provider<StoredConfigValues> storedConfigValuesProvider;
    public final Provider<Lazy<TodayItemAnimator>> featureCacheProvider;
    public final Provider<HoldoutManager> holdoutManagerProvider;
    public final Provider<Lazy<AnalyticsTracker>> analyticsTrackerProvider;

    /**
     * Takes six raw providers, and their order must match the fields they fill.
     */
    public ComponentFactory(Provider scriptDependenciesProvider,
                            Provider configManagerFactoryProvider,
                            Provider storedConfigValuesProvider,
                            Provider featureCacheProvider,
                            Provider holdoutManagerProvider,
                            Provider analyticsTrackerProvider) {
        this.moduleConfigProvider = ModuleConfigProviders.Holder.INSTANCE;
        this.scriptDependenciesProvider = scriptDependenciesProvider;
        this.configManagerFactoryProvider = configManagerFactoryProvider;
        this.storedConfigValuesProvider = storedConfigValuesProvider;
        this.featureCacheProvider = featureCacheProvider;
        this.holdoutManagerProvider = holdoutManagerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public Object get() {
        AppComponent.ModuleConfig moduleConfig = moduleConfigProvider.get();
        ScriptDependencies scriptDependencies = scriptDependenciesProvider.get();
        ConfigManagerFactory configManagerFactory = configManagerFactoryProvider.get();
        StoredConfigValues storedConfigValues = storedConfigValuesProvider.get();
        Lazy<TodayItemAnimator> featureCache = featureCacheProvider.get();
        HoldoutManager holdoutManager = holdoutManagerProvider.get();
        Lazy<AnalyticsTracker> userProvider = analyticsTrackerProvider.get();
        // Arguments follow AppComponent's constructor order, which differs from the field order
        // here; swapping two of the same type would not be caught by the compiler.
        return new AppComponent(moduleConfig, scriptDependencies, configManagerFactory, storedConfigValues, featureCache, holdoutManager, userProvider);
    }
}
