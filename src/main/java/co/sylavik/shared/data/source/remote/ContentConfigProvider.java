/*
 * Resolves the content config in a fixed order. A config stored under "key_content_config" comes
 * first, then the "config_content" remote config value, then the holder's default. A remote value
 * that parses is saved through the holder, so later calls take the storage branch instead of
 * reading remote config.
 */
package co.sylavik.shared.data.source.remote;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;

import javax.inject.Provider;

/**
 * Provides the content config from storage or remote config, else the default config.
 */
public final class ContentConfigProvider implements Provider<ContentConfig> {

    static final String TAG = "ContentConfigProvider";

    private final ContentConfigHolder holder;

    public ContentConfigProvider(ContentConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public ContentConfig get() {
        ContentConfig contentConfig = holder.defaultConfig;

        boolean hasConfig = holder.preferences.contains("key_content_config");
        // Once the key exists, remote config is not consulted at all, even when the stored value
        // turns out to be unusable.
        if (hasConfig) {
            try {
                String json = holder.preferences.getString("key_content_config", null);
                if (!b2_2.v0(json)) {
                    ContentConfig config = holder.serializer.fromJson(json, ContentConfig.class);
                    // A stored config without a base URL takes the default's base URL, so buildUrl
                    // still has a base to start from.
                    if (config.getBaseUrl() == null) {
                        config.setBaseUrl(contentConfig.getBaseUrl());
                    }
                    return config;
                }
            } catch (JSONStructureException | JSONValidationException e) {
                // Only the two JSON exceptions are caught; any other exception from storage or
                // parsing reaches the caller.
                Ln.e(TAG, e, "Failed to read content config from storage");
            }

            // The stored value was unusable, so the default (set above) is returned here.
        } else {
            String jsonContentConfig = holder.remoteConfig.getString("config_content");
            if (!b2_2.v0(jsonContentConfig)) {
                try {
                    ContentConfig config = holder.serializer.fromJson(jsonContentConfig, ContentConfig.class);
                    // The config is saved before use, so the next call to get reads it back from
                    // storage.
                    holder.saveConfig(config);
                    contentConfig = config;
                    Ln.d(TAG, "ContentConfig: " + contentConfig.getBaseUrl());
                } catch (JSONStructureException | JSONValidationException e) {
                    Ln.e(TAG, e, "syncAndGet: failed with json=[ " + jsonContentConfig + " ], falling back to default config");
                }
            } else {
                Ln.d(TAG, "ContentConfig: use default config");
            }
        }
        return contentConfig;
    }
}
