package remoteconfig;

import co.sylavik.shared.feature.challenge.manual.data.ManualChallengesJson;
import co.sylavik.shared.util.JsonMapper;

/**
 * The manual live challenges read from the remote config under "config_manual_live_challenges"
 * (the key the challenge mappers name in their logs). ManualSolneZoRepository looks a challenge up
 * here before its table.
 */
public final class ConfigStore extends BaseConfigProvider<ManualChallengesJson> {

    public ConfigStore(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final Class<ManualChallengesJson> getConfigClass() {
        return ManualChallengesJson.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_manual_live_challenges";
    }
}
