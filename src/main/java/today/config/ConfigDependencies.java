/*
 * Groups the RemoteConfig and JsonMapper that the config providers in this package take as
 * constructor arguments.
 */
package today.config;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

public final class ConfigDependencies {

    public final RemoteConfig remoteConfigService;
    public final JsonMapper jsonMapper;

    public ConfigDependencies(RemoteConfig remoteConfigService, JsonMapper jsonMapper) {
        this.remoteConfigService = remoteConfigService;
        this.jsonMapper = jsonMapper;
    }

}
