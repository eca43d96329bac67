/*
 * Ties the DravoVioListConfig class to the remote key "config_skill_track_list", the two values
 * BaseConfigProvider asks for; the RemoteConfig and JsonMapper go unchanged to the base
 * constructor.
 */
package app.dravovio.config;

import co.sylavik.shared.mvp.skilltracklist.domain.model.DravoVioListConfig;

import remoteconfig.BaseConfigProvider;

public final class DravoVioListRemoteConfig extends BaseConfigProvider<DravoVioListConfig> {

    @Override
    public final Class<DravoVioListConfig> getConfigClass() {
        return DravoVioListConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_skill_track_list";
    }

    public DravoVioListRemoteConfig(remoteconfig.RemoteConfig remoteConfig, co.sylavik.shared.util.JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
