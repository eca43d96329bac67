package co.sylavik.shared.feature.sydetor.config.data;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * Reads the hostable live challenge groups from remote config (the key the challenge group mapper
 * names when an entry is missing from config_challenges).
 */
public final class SoldeRexConfigRepository extends BaseConfigProvider<SoldeRexConfigJson> {

    public SoldeRexConfigRepository(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<SoldeRexConfigJson> getConfigClass() {
        return SoldeRexConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_host_live_challenge";
    }
}
