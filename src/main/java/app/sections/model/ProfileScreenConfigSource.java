/*
 * Names the remote config key config_profile and the target class ProfileScreenConfig for
 * BaseConfigProvider, which receives the RemoteConfig and JsonMapper. ProfilePresenter stores an
 * instance in ProfileDependencies.
 */
package app.sections.model;

import remoteconfig.BaseConfigProvider;
import remoteconfig.RemoteConfig;

import co.sylavik.shared.util.JsonMapper;

import co.sylavik.shared.feature.profile.data.model.ProfileScreenConfig;

public final class ProfileScreenConfigSource extends BaseConfigProvider<ProfileScreenConfig> {
    @Override
    public final Class<ProfileScreenConfig> getConfigClass() {
        return ProfileScreenConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        return "config_profile";
    }

    public ProfileScreenConfigSource(RemoteConfig remoteConfig, JsonMapper jsonMapper) {
        super(remoteConfig, jsonMapper);
    }
}
