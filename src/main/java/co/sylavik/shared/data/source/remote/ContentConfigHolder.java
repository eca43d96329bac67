/*
 * Shares the storage, remote config, JSON mapper and default config with ContentConfigProvider,
 * and exposes that provider through cachedConfig. saveConfig writes a config as JSON under
 * "key_content_config". The provider reads that key first, so a saved config takes precedence over
 * remote config on later reads.
 */
package co.sylavik.shared.data.source.remote;

import app.storage.Storage;

import remoteconfig.RemoteConfig;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.ScopedProvider;

/**
 * Holds the content config.
 */
public final class ContentConfigHolder {

    public final Storage preferences;
    public final RemoteConfig remoteConfig;
    public final JsonMapper serializer;
    public final ContentConfig defaultConfig;
    public Lazy<ContentConfig> cachedConfig;

    public ContentConfigHolder(Storage preferences, RemoteConfig remoteConfig, JsonMapper serializer, ContentConfig defaultConfig) {
        this.preferences = preferences;
        this.remoteConfig = remoteConfig;
        this.serializer = serializer;
        this.defaultConfig = defaultConfig;
        // This runs last so that the provider, which reads this holder's fields, sees all of them
        // assigned. The provider is wrapped by ScopedProvider.scoped.
        this.cachedConfig = ScopedProvider.scoped(new ContentConfigProvider(this));
    }

    /**
     * Stores the given config as JSON under the content config key.
     * @param config config to store
     */
    public final void saveConfig(ContentConfig config) {
        // Any exception from serializing or storing is logged under the provider's tag and
        // swallowed, so saving never fails the caller. If toJson throws, nothing is written.
        try {
            String json = serializer.toJson(config, ContentConfig.class);
            preferences.putString("key_content_config", json);
        } catch (Exception e) {
            Ln.e(ContentConfigProvider.TAG, e, e.getMessage());
        }
    }
}
