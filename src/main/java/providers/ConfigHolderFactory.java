package providers;

import app.remoteconfig2.CacheDependencies;
import app.remoteconfig2.ConfigManagerFactory;
import app.remoteconfig2.ConfigProviderFactory;
import app.remoteconfig2.ConfigSourceImpl;
import app.remoteconfig2.RemoteConfigManager2;
import app.task.Task2;

import javax.inject.Provider;

import remoteconfig.AppComponent;
import remoteconfig.RemoteConfig;

import secondaryconfig.SecondaryRemoteConfigApi;

/**
 * Built by remoteconfig.AppComponent with itself and 1: the app's secondary (non-holdout) remote
 * config, the second source of its DualSourceRouter. Like HoldoutFactory's kind 0 for the holdout
 * config: the component's manager factory builds the primary manager once, with the secondary
 * config's own cache file and keys (source 1, "Secondary"), fetching through the bundle's
 * secondary remote config API; each call wraps it in a new ConfigSourceImpl.
 */
public class ConfigHolderFactory implements Provider<RemoteConfig> {
    private final Object dependency;
    private final int value;

    public ConfigHolderFactory(Object dependency, int value) {
        this.dependency = dependency;
        this.value = value;
    }

    @Override
    public RemoteConfig get() {
        if (value != 1) {
            throw new IllegalStateException("ConfigHolderFactory: no config for kind " + value);
        }
        AppComponent appComponent = (AppComponent) dependency;
        ConfigManagerFactory configManagerFactory = appComponent.holdoutRepository;
        RemoteConfigManager2 remoteConfigManager2;
        synchronized (configManagerFactory) {
            if (configManagerFactory.primaryManager == null) {
                CacheDependencies dependencies = configManagerFactory.sourceHolder;
                ConfigProviderFactory bundleFactory = new ConfigProviderFactory(dependencies.timestampStore,
                        dependencies.cacheWriter, dependencies.serializer, "Secondary RC", "secondary_rc.json",
                        "SecondaryRemoteConfigLastRefresh", "SecondaryRemoteConfigStorage");
                SecondaryRemoteConfigApi remoteSource = configManagerFactory.bundle.remoteSource;
                configManagerFactory.primaryManager = new RemoteConfigManager2(bundleFactory,
                        properties -> Task2.<Void>forResult(null)
                                .continueWithTask(task -> remoteSource.fetchSecondaryRemoteConfig(properties)),
                        configManagerFactory.clock, configManagerFactory.networkMonitor, configManagerFactory.storage,
                        configManagerFactory.cache, configManagerFactory.prefs, "secondary_rc_load_time",
                        "Secondary RC", "SecondaryRemoteConfigRepository", 1);
            }
            remoteConfigManager2 = configManagerFactory.primaryManager;
        }
        return new ConfigSourceImpl(remoteConfigManager2, appComponent.userProvider, "SecondaryRemoteConfig");
    }
}
