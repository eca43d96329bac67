package app.purchase;

import android.content.SharedPreferences;

import app.features.FeatureFlags;

import challenges.config.ChallengeRemoteConfig;

/**
 * Builds the preference-backed FeatureFlags (the fourth provider content4.ServiceFactory.create
 * hands to the challenge list use case) from the shared preferences and the challenges config
 * (its data source) its providers give.
 */
public final class FeatureFlagsProvider implements dagger.internal.Provider<FeatureFlags> {
    public final javax.inject.Provider preferencesProvider;
    public final javax.inject.Provider challengeConfigProvider;

    public FeatureFlagsProvider(javax.inject.Provider preferencesProvider, javax.inject.Provider challengeConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.challengeConfigProvider = challengeConfigProvider;
    }

    @Override
    public final FeatureFlags get() {
        return new FeatureFlags((SharedPreferences) preferencesProvider.get(),
                (ChallengeRemoteConfig) challengeConfigProvider.get());
    }
}
