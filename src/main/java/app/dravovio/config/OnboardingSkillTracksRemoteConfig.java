/*
 * Ties OnboardingSkillTracksConfigMap to the remote key "config_onboarding_skill_track_map" for
 * BaseConfigProvider, which receives the RemoteConfig and JsonMapper unchanged;
 * DravoVioItemFactory takes an instance as mapConfig.
 */
package app.dravovio.config;

import co.sylavik.shared.mvp.skilltracklist.domain.model.OnboardingSkillTracksConfigMap;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

public final class OnboardingSkillTracksRemoteConfig extends BaseConfigProvider<OnboardingSkillTracksConfigMap> {

    @Override
    public final Class<OnboardingSkillTracksConfigMap> getConfigClass() {
        return OnboardingSkillTracksConfigMap.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        // Changing this string points the provider at a different remote entry.
        return "config_onboarding_skill_track_map";
    }

    public OnboardingSkillTracksRemoteConfig(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
