package propositions;

import co.sylavik.shared.feature.circles.mvp.createvalue.data.model.CircleCreateValueConfig;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The circle value proposition screen's copy, read from remote config as CircleCreateValueConfig.
 * The circle list opens that screen before circle creation only when this config is present.
 */
public final class ValuePropositionConfig extends BaseConfigProvider<CircleCreateValueConfig> {

    public ValuePropositionConfig(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<CircleCreateValueConfig> getConfigClass() {
        return CircleCreateValueConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_circle_create_value_proposition";
    }
}
