package app.circles;

import co.sylavik.shared.feature.circles.discover.data.model.CirclesDiscoverConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The sections of the discover-circles list, read from remote config (CirclesRepositoryImpl's
 * circle suggestions). The key "config_circles_discover" is derived from the config's name beside
 * "config_circles_list" (no constant held it).
 */
public final class CirclesDiscoverConfigProvider extends BaseConfigProvider<CirclesDiscoverConfigJson> {

    public CirclesDiscoverConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<CirclesDiscoverConfigJson> getConfigClass() {
        return CirclesDiscoverConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_circles_discover";
    }
}
