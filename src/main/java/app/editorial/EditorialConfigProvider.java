/*
 * Supplies editorial configs that are stored as JSON strings in remote config, keyed by editorial
 * type. getEditorialConfig maps the type to a remote config key and returns a cached config when
 * one exists. Otherwise it reads the string from RemoteConfig and deserializes it with the
 * JsonMapper, then passes a present result to ActionConsumer2 together with this provider and the
 * key. The provider registers itself as a RemoteConfig listener when it is built and clears its
 * cache after each successful fetch, so later lookups parse the new values. Lookups and clearing
 * both lock on the provider.
 */
package app.editorial;

import androidx.compose.ui.platform.b2_2;

import app.ui.today.ActionConsumer2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.util.JsonMapper;

import java.util.HashMap;
import java.util.Optional;

import remoteconfig.RemoteConfig;

public final class EditorialConfigProvider implements RemoteConfig.RemoteConfigListener {
    public final RemoteConfig rc;
    /**
     * Parsed configs keyed by remote config name, for example "config_editorial". The map is only
     * touched while holding this provider's lock.
     */
    public final HashMap<String, EditorialConfig> configCache = new HashMap();
    public final JsonMapper jsonParser;
    public final EditorialValidator validator;

    public EditorialConfigProvider(RemoteConfig rc, JsonMapper jsonParser, EditorialValidator validator) {
        this.rc = rc;
        this.jsonParser = jsonParser;
        this.validator = validator;
        // Registering here means onFetch is called after remote config fetches for as long as the
        // provider lives.
        rc.addListener(this);
    }

    public final synchronized Optional<EditorialConfig> getEditorialConfig(String editorialType) {
        String remoteConfigName;
        if (b2_2.v0(editorialType)) {
            remoteConfigName = "config_editorial";
        } else {
            // For example, type "Sleep" gives the key "config_sleep". The lowercasing makes types
            // that differ only in case share one entry.
            remoteConfigName = "config_" + editorialType.toLowerCase();
        }
        // A cache hit returns at once without reading or parsing remote config again.
        Optional<EditorialConfig> existingConfig = Optional.ofNullable(this.configCache.get(remoteConfigName));
        if (existingConfig.isPresent()) {
            return existingConfig;
        }
        String configstring = this.rc.getString(remoteConfigName);
        // A missing or empty entry is logged and gives an empty result. Nothing is stored, so the
        // next call reads remote config again.
        if (b2_2.v0(configstring)) {
            Ln.i("EditorialConfigProvider", "Entry not available in RC: %s", remoteConfigName);
            return Optional.empty();
        }
        Optional<EditorialConfig> configOpt = Optional.empty();
        // A parse failure is logged through Ln.wtf and swallowed, so configOpt stays empty. A null
        // from fromJson also gives an empty result.
        try {
            configOpt = Optional.ofNullable(this.jsonParser.fromJson(configstring, EditorialConfig.class));
        } catch (Exception e) {
            Ln.wtf("EditorialConfigProvider", (Throwable) e, "Config cannot be deserialized: %s", remoteConfigName);
        }
        configOpt.ifPresent(new ActionConsumer2(3, this, remoteConfigName));
        return configOpt;
    }

    public final synchronized Optional<EditorialConfig> getDefaultEditorialConfig() {
        // Calls getEditorialConfig with a null type. Both methods lock the same monitor, and Java
        // intrinsic locks are reentrant, so the nested call does not block.
        return getEditorialConfig(null);
    }

    @Override
    public final void onFetch(boolean fetchSuccessful) {
        // A failed fetch keeps the cached configs. Only a successful fetch drops them so they can
        // be parsed again.
        if (fetchSuccessful) {
            synchronized (this) {
                this.configCache.clear();
            }
        }
    }
}
