package circleconfig;

import co.sylavik.shared.feature.circles.createcircle.rc.PredefinedCircleCoversConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The cover pictures offered when a circle is created, read from the remote config entry "config_predefined_circle_covers" as PredefinedCircleCoversConfigJson.
 */
public final class PredefinedCoversConfigProvider extends BaseConfigProvider<PredefinedCircleCoversConfigJson> {

    public PredefinedCoversConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<PredefinedCircleCoversConfigJson> getConfigClass() {
        return PredefinedCircleCoversConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_predefined_circle_covers";
    }
}
