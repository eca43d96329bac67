/*
 * Tells the base config provider which class to map the Today sections JSON into and which remote
 * config key to read it from.
 */
package app.sections;

import co.sylavik.shared.feature.today.sections.data.TodaySectionsConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The Today screen's sections config (TodaySectionsConfigJson) from the remote config, under the
 * key "config_today_sections".
 */
public final class SectionsConfigProvider extends BaseConfigProvider<TodaySectionsConfigJson> {

    public SectionsConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<TodaySectionsConfigJson> getConfigClass() {
        return TodaySectionsConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        // Changing this string makes the provider read a different remote config entry.
        return "config_today_sections";
    }
}
