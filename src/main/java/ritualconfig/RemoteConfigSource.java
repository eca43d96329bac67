/*
 * The two overrides give the base provider the remote config key to look up and the class to map
 * that entry into.
 */
package ritualconfig;

import co.sylavik.shared.feature.ritual.data.model.LaunchRitualConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The launch ritual card's configuration, read from remote config under config_launch_ritual.
 */
public final class RemoteConfigSource extends BaseConfigProvider<LaunchRitualConfigJson> {

    /**
     * Both collaborators go straight to the base provider, and this class keeps no state of its
     * own.
     */
    public RemoteConfigSource(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<LaunchRitualConfigJson> getConfigClass() {
        // Must match the type parameter, so the mapped value has the type the provider declares.
        return LaunchRitualConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        // Changing this string points the provider at a different remote config entry.
        return "config_launch_ritual";
    }
}
