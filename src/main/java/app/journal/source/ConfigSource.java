package app.journal.source;

import co.sylavik.shared.feature.journal.config.data.model.JournalConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The journal editor's config json from the remote config (config_journal), which
 * JournalConfigRepository stores and builds the editor config from.
 */
public final class ConfigSource extends BaseConfigProvider<JournalConfigJson> {

    public ConfigSource(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<JournalConfigJson> getConfigClass() {
        return JournalConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_journal";
    }
}
