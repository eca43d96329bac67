package challenges.config;

import challengesource.ChallengeSource;

import co.sylavik.shared.feature.challenge.regular.data.ChallengesConfigJson;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * Supplies challenges from the remote config value stored under "config_challenges", which is
 * parsed as ChallengesConfigJson.
 */
public final class ChallengeRemoteConfig extends BaseConfigProvider<ChallengesConfigJson> implements ChallengeSource {

    @Override
    public Class<ChallengesConfigJson> getConfigClass() {
        return ChallengesConfigJson.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return "config_challenges";
    }

    @Override
    public List<challengemodel.ChallengeInfo> getChallenges() {
        // Each info map entry becomes a ChallengeInfo, and entries that fail isValid are dropped.
        // A missing config gives an empty list, never null.
        return getItems().stream().map(ChallengeInfo::toDto).collect(Collectors.toList());
    }

    /**
     * The valid entries of the config, each holding its challenge id (GetChallengeListUseCase keeps
     * these ids as the defined challenges). A missing config gives an empty list.
     */
    public List<ChallengeInfo> getItems() {
        return getConfig().map(
                challengesConfigJson -> challengesConfigJson.getInfo()
                        .entrySet()
                        .stream()
                        .map(ChallengeInfo::new)
                        .filter(ChallengeInfo::isValid)
                        .collect(Collectors.toList())
        ).orElse(Collections.emptyList());
    }

    /** The valid setup of the challenge with this id, empty when the config holds none. */
    public Optional<challengemodel.ChallengeInfo> findChallengeInfo(String challengeId) {
        return getItems().stream()
                .filter(info -> info.challengeId.equals(challengeId))
                .map(ChallengeInfo::toDto)
                .findFirst();
    }

    public ChallengeRemoteConfig(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
