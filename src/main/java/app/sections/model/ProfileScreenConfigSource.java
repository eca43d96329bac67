package app.sections.model;

import remoteconfig.BaseConfigProvider;

import co.sylavik.shared.feature.profile.data.model.ProfileScreenConfig;

public final class ProfileScreenConfigSource extends BaseConfigProvider<ProfileScreenConfig> {
    @Override
    public final Class<ProfileScreenConfig> getConfigClass() {
        return ProfileScreenConfig.class;
    }

    @Override
    public final String getRemoteConfigKey() {
        // Key paired with ProfileScreenConfig in the base provider.
        return "config_profile";
    }

    protected ProfileScreenConfigSource() {
        // The base constructor gets null for both arguments; being protected, only this package
        // can construct it.
        super(null, null);
    }
}
