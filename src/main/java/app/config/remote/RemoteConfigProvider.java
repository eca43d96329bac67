package app.config.remote;

import app.task.Task2;

import remoteconfig.RemoteConfig;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class RemoteConfigProvider {
    private final Object dependency;
    /** Yields the remote config this provider was built with. */
    public final javax.inject.Provider<Object> mainProvider;

    public RemoteConfigProvider(Object dependency) {
        this.dependency = dependency;
        this.mainProvider = () -> dependency;
    }

    /** The config to read values from (SettingsItemMapper.findSubscription). */
    public Task2<RemoteConfigProvider> getConfigAsync() {
        return Task2.forResult(this);
    }

    /** The remote config's text under the key, null when it has none. */
    public String getValue(String key) {
        return ((RemoteConfig) mainProvider.get()).getString(key);
    }
}
