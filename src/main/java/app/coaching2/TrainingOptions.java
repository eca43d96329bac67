package app.coaching2;

import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The coaching series config (its category on the trainings screen and its call-to-action
 * button), read from the remote config entry "config_coaching_series" as GarviDexConfigJson.
 */
public final class TrainingOptions extends BaseConfigProvider<GarviDexConfigJson> {

    public TrainingOptions(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<GarviDexConfigJson> getConfigClass() {
        return GarviDexConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_coaching_series";
    }
}
