package challengelist;

import co.sylavik.shared.feature.challenge.list.data.ChallengeListConfigJson;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The challenge list screen's config (its groups of challenges and the featured challenge), read
 * from the remote config entry "config_challenge_list" as ChallengeListConfigJson.
 */
public final class ChallengeListRepository extends BaseConfigProvider<ChallengeListConfigJson> {

    public ChallengeListRepository(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public Class<ChallengeListConfigJson> getConfigClass() {
        return ChallengeListConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_challenge_list";
    }
}
