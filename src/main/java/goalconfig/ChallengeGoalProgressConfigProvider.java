/*
 * Ties the challenge goal progress config to BaseConfigProvider through two overrides: one gives
 * the remote config key, the other the class ChallengeGoalProgress, and all other behaviour is
 * inherited.
 */
package goalconfig;

import co.sylavik.shared.data.skillgoalprogress.ChallengeGoalProgress;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The remote config of the actions shown as a challenge goal progresses ("config_challenge_goal_progress").
 */
public final class ChallengeGoalProgressConfigProvider extends BaseConfigProvider<ChallengeGoalProgress> {

    public ChallengeGoalProgressConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final String getRemoteConfigKey() {
        // Differs from the skill provider's key only by "challenge" in place of "skill".
        return "config_challenge_goal_progress";
    }

    @Override
    public final Class<ChallengeGoalProgress> getConfigClass() {
        return ChallengeGoalProgress.class;
    }
}
