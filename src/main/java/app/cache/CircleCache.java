package app.cache;

import co.sylavik.shared.feature.circles.config.data.model.CircleListRemoteConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The circles the app offers, read from remote config and kept until the config is fetched again.
 */
public final class CircleCache extends BaseConfigProvider<CircleListRemoteConfigJson> {

    public CircleCache(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<CircleListRemoteConfigJson> getConfigClass() {
        return CircleListRemoteConfigJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_circles_list";
    }
}
