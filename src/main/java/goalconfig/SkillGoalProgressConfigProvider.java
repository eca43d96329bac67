/*
 * The skill-goal twin of the challenge provider: its overrides give BaseConfigProvider the key and
 * the class SkillGoalProgress, and the constructor hands both dependencies to the base unchanged.
 */
package goalconfig;

import co.sylavik.shared.data.skillgoalprogress.SkillGoalProgress;
import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

/**
 * The remote config of the actions shown as a skill goal progresses ("config_skill_goal_progress").
 */
public final class SkillGoalProgressConfigProvider extends BaseConfigProvider<SkillGoalProgress> {

    public SkillGoalProgressConfigProvider(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_skill_goal_progress";
    }

    @Override
    public final Class<SkillGoalProgress> getConfigClass() {
        // The return type binds this to the generic argument, so returning any other class would
        // not compile.
        return SkillGoalProgress.class;
    }
}
